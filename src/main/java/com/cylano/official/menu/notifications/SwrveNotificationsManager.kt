/*
 * Mirrors the CMS push categories into the local database and sends the user's choices and
 * identity to the Swrve SDK as user attributes. setupSDK has to run first: it starts the SDK,
 * refreshes the categories from the API and then sends every stored state. After that, the toggle
 * methods write to the DAO and resend attributes on a background scope. The log-in and membership
 * setters send their attributes at once, on the caller's thread.
 */
package com.cylano.official.menu.notifications

import android.app.Application
import android.content.Context
import com.cylano.official.api.arsenal.ArsenalApi
import com.cylano.official.data.model.SwrveNotificationCategory
import com.cylano.official.data.room_database.SwrveNotificationsDao
import com.cylano.official.global.ArsenalConstants
import com.swrve.sdk.SwrveSDK
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

private const val SWRVE_APP_ID = 0
private const val SWRVE_API_KEY = "YOUR_SWRVE_API_KEY"

/**
 * Keeps the push categories (the CMS push tags) in the local database and tells Swrve, through
 * user attributes, which categories the user wants and who the user is.
 */
@Singleton
class SwrveNotificationsManager @Inject constructor(
    private val arsenalApi: ArsenalApi,
    private val context: Context,
    private val swrveNotificationsDao: SwrveNotificationsDao
) {
    /**
     * IO-bound scope for the toggles; the SupervisorJob stops one failed launch from cancelling
     * the scope, so later toggles still run.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Starts the Swrve SDK, then refreshes the categories from the CMS. A category already stored
     * keeps the user's choice; a new one starts enabled.
     */
    suspend fun setupSDK(application: Application) {
        SwrveSDK.createInstance(application, SWRVE_APP_ID, SWRVE_API_KEY)
        // A failed request is logged and ends setup, and so does a null body; in both cases the
        // database and the Swrve attributes are left as they were.
        val sections = runCatching { arsenalApi.getAlerts().body() }
            .onFailure { Timber.e(it) }
            .getOrNull() ?: return
        // Counts across every section, so apiPosition is one running order: two types in the first
        // section get 0 and 1, and the next section's first type gets 2.
        var position = 0
        sections.forEach { section ->
            section.types.forEach { type ->
                val stored = swrveNotificationsDao.getCategory(type.tag)
                swrveNotificationsDao.insertCategory(
                    SwrveNotificationCategory(
                        pushTag = type.tag,
                        swrveAttribute = type.swrveAttribute,
                        sectionCategory = section.sectionCategory,
                        sectionTitle = section.sectionTitle,
                        title = type.title,
                        description = type.description,
                        enabled = stored?.enabled ?: true,
                        apiPosition = position++
                    )
                )
            }
        }
        sendCategoryAttributes()
    }

    fun enableOrDisableCategory(category: SwrveNotificationCategory, enabled: Boolean) {
        scope.launch {
            swrveNotificationsDao.toggleCategory(category.pushTag, enabled)
            // Sends only this category's attribute, keyed by its Swrve attribute or, when that is
            // empty, by its push tag; both writes happen after the method has returned.
            SwrveSDK.userUpdate(mapOf(category.swrveAttribute.ifEmpty { category.pushTag } to enabled.toString()))
        }
    }

    fun enableOrDisableAllCategories(enabled: Boolean) {
        scope.launch {
            swrveNotificationsDao.getCategories().forEach {
                swrveNotificationsDao.toggleCategory(it.pushTag, enabled)
            }
            // One update carrying every category, sent only after all the rows have been toggled.
            sendCategoryAttributes()
        }
    }

    /**
     * The master switch: whether Swrve may show any push at all.
     */
    fun setNotificationsState(enabled: Boolean) {
        SwrveSDK.userUpdate(mapOf(ATTRIBUTE_PUSH_ENABLED to enabled.toString()))
    }

    fun setUserLoggedInState(loggedIn: Boolean) {
        SwrveSDK.userUpdate(mapOf(ATTRIBUTE_LOGGED_IN to loggedIn.toString()))
        // Logging out also resets membership to the anonymous value; logging in leaves membership
        // to setExternalUser or setCustomProperties.
        if (!loggedIn) {
            SwrveSDK.userUpdate(
                mapOf(
                    ArsenalConstants.DynamicVariable.MEMBERSHIP.value to
                        ArsenalConstants.DynamicVariableValue.membershipAnonymous.value
                )
            )
        }
    }

    fun setExternalUser(adobeGuid: String, membershipType: String, memberTier: String) {
        SwrveSDK.userUpdate(
            mapOf(
                ATTRIBUTE_EXTERNAL_USER_ID to adobeGuid,
                ArsenalConstants.DynamicVariable.MEMBERSHIP.value to membershipType,
                ATTRIBUTE_MEMBER_TIER to memberTier
            )
        )
    }

    /**
     * The member's type and tier alone (the v10 social log-in knows no external id).
     */
    fun setCustomProperties(membershipType: String, memberTier: String) {
        SwrveSDK.userUpdate(
            mapOf(
                ArsenalConstants.DynamicVariable.MEMBERSHIP.value to membershipType,
                ATTRIBUTE_MEMBER_TIER to memberTier
            )
        )
    }

    private suspend fun sendCategoryAttributes() {
        // Maps each stored row's key to "true" or "false"; when two rows share a key, the later
        // one wins. No call is made when nothing is stored.
        val attributes = swrveNotificationsDao.getCategories().associate {
            it.swrveAttribute.ifEmpty { it.pushTag } to it.enabled.toString()
        }
        if (attributes.isNotEmpty()) {
            SwrveSDK.userUpdate(attributes)
        }
    }

    private companion object {
        const val ATTRIBUTE_PUSH_ENABLED = "push_enabled"
        const val ATTRIBUTE_LOGGED_IN = "logged_in"
        const val ATTRIBUTE_EXTERNAL_USER_ID = "external_user_id"
        const val ATTRIBUTE_MEMBER_TIER = "member_tier"
    }
}
