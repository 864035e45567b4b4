package com.cylano.official.menu.notifications

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.cylano.official.R
import com.cylano.official.data.datastore.NotificationsDataStoreManager
import com.cylano.official.data.model.SwrveNotificationCategory
import com.cylano.official.data.room_database.SwrveNotificationsDao
import javax.inject.Inject
import kotlinx.coroutines.flow.combine

/**
 * The category list is rebuilt whenever any of its three sources emits: the Room categories, the
 * master switch or the new-content switch.
 */
class NotificationsViewModel @Inject constructor(
    private val swrveNotificationsManager: SwrveNotificationsManager,
    private val dataStoreManager: NotificationsDataStoreManager,
    private val swrveNotificationsDao: SwrveNotificationsDao,
    private val context: Context,
) : ViewModel() {

    //combines data from dataStore and room database for Swrve categories and returns a LiveData of the list of custom SwrveNotificationCategory
    val notificationsCategories: LiveData<List<SwrveNotificationCategory>> =
        combine(swrveNotificationsDao.getCategoriesAsFlow(),
            dataStoreManager.showNotifications,
            dataStoreManager.showNewContentNotifications) { categoryList, showNotifications, showNewsAlertsNotifications ->

            val allAppNotificationsCategoryToTheHeadOfTheList: SwrveNotificationCategory =
                SwrveNotificationCategory(
                    pushTag = "ALL_NOTIFICATIONS_TAG",
                    title = context.getString(R.string.alerts_notifications_and_alerts),
                    description = context.getString(R.string.alerts_notifications_and_alerts_subtitle),
                    sectionTitle = context.getString(R.string.alerts_app_notifications),
                    enabled = showNotifications,
                )

            //clears the section title of a category when it repeats the one of the previous category
            val categoriesListWithoutDuplicatedHeaders = categoryList.mapIndexed { index, category ->
                    categoryList.getOrNull(index - 1).let {
                        // Compares each category with the one just before it in the list as read
                        // from the database, so titles A, A, B become A, "", B. The first category
                        // has no predecessor and keeps its title.
                        if (it?.sectionTitle == category.sectionTitle) {
                            category.copy(sectionTitle = "")
                        } else {
                            category
                        }
                    }
                }

            // This row's state lives only in DataStore and is never passed to
            // swrveNotificationsManager.
            val newContentNotificationsCategory: SwrveNotificationCategory =
                SwrveNotificationCategory(
                    pushTag = "NEW_CONTENT_NOTIFICATIONS_TAG",
                    title = context.getString(R.string.badges_title),
                    description = context.getString(R.string.badges_description),
                    sectionTitle = context.getString(R.string.badges),
                    enabled = showNewsAlertsNotifications,
                )

            // With the master switch off, only the master row is shown and every other row is
            // hidden.
            if (showNotifications) {
                // Order is fixed: master row first, then Swrve categories by apiPosition, then the
                // new-content row last.
                listOf(allAppNotificationsCategoryToTheHeadOfTheList) +
                        categoriesListWithoutDuplicatedHeaders.sortedBy { it.apiPosition } +
                        newContentNotificationsCategory
            } else {
                listOf(allAppNotificationsCategoryToTheHeadOfTheList)
            }
        }.asLiveData()

    //whether all local and remote notifications for the app are enabled
    val showNotifications = dataStoreManager.showNotifications.asLiveData()

    //updates booleans in DataStore and local and remote notifications
    fun enableOrDisableAllNotifications(enabled: Boolean) {

        //Datastore
        dataStoreManager.updateBooleanPreference(
            dataStoreManager.KEY_SHOW_NOTIFICATIONS,
            enabled
        )

        //enable or disable all categories if KEY_SHOW_NOTIFICATIONS is true or false
        swrveNotificationsManager.enableOrDisableAllCategories(enabled)

        swrveNotificationsManager.setNotificationsState(enabled)

        // The master switch also overwrites the new-content preference, so turning everything back
        // on re-enables that row as well.
        enableOrDisableNewContentNotifications(enabled)
    }

    //enables or disables NEW_CONTENT_NOTIFICATIONS_TAG
    fun enableOrDisableNewContentNotifications(enabled: Boolean) {
        dataStoreManager.updateBooleanPreference(
            dataStoreManager.KEY_SHOW_NEW_CONTENT_NOTIFICATIONS,
            enabled
        )
    }

    //updates local and remote notifications for a single Swrve category
    fun enableOrDisableNotificationsForCategory(
        category: SwrveNotificationCategory,
        enabled: Boolean
    ) {
        //Local and Remote notifications
        swrveNotificationsManager.enableOrDisableCategory(category, enabled)
    }
}
