/*
 * Exposes the repository's menu item stream as a Flowable; as a BaseObservable, it can be set as a
 * data binding variable of a layout.
 */
package com.cylano.official.menu

import androidx.databinding.BaseObservable
import com.cylano.official.data.model.AccountMenuItem
import com.cylano.official.data.repository.AccountMenuRepository
import io.reactivex.Flowable
import javax.inject.Inject

class OverflowObservables @Inject constructor(private val accountMenuRepository: AccountMenuRepository) : BaseObservable() {

    fun retrieveMenuItems(): Flowable<List<AccountMenuItem>> = accountMenuRepository.getMenuItems()
}
