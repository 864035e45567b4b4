/*
 * Holds the menu item list as LiveData, created on first access, for observers to share.
 */
package com.cylano.official.menu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylano.official.data.model.AccountMenuItem

class MenuViewModel : ViewModel() {
    val menuItems: MutableLiveData<List<AccountMenuItem>> by lazy {
        MutableLiveData<List<AccountMenuItem>>()
    }
}
