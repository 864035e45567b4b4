/*
 * Shows a home-screen module of retail products. The view is inflated first; on attach the adapter
 * is bound and the products are fetched from the repository in an IO coroutine tied to the
 * lifecycle owner. A non-empty result goes to the list, while an empty list or any thrown failure
 * hides the whole module instead.
 */
package com.cylano.official.home.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cylano.official.data.repository.ProductsRepository
import com.cylano.official.databinding.ModuleHomeProductBinding
import com.cylano.official.home.model.HomeModuleInteraction
import com.cylano.official.home.model.ProductClick
import com.cylano.official.util.extensions.delayOnMainThread
import com.cylano.official.util.extensions.gone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductWidget(
  private val interaction: (HomeModuleInteraction) -> Unit,
  private val productsRepository: ProductsRepository,
  private val lifecycleOwner: LifecycleOwner
) :
  Widget() {

  /**
   * Only onCreateView sets this, so onAttached and hideView must not run before it or the lateinit
   * access throws.
   */
  private lateinit var binding: ModuleHomeProductBinding

  internal val adapter = ProductsAdapter {
    interaction(ProductClick(it))
  }

  override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
    binding =
      ModuleHomeProductBinding.inflate(inflater, parent, false)
    return binding.root
  }

  override fun onAttached() {
    binding.productsRecyclerView.adapter = adapter
    binding.productsRecyclerView.recycledViewPool.clear()
    adapter.notifyDataSetChanged()
    lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
      runCatching { buildItemList() }.onFailure(::onError)
    }
  }

  private suspend fun buildItemList() {
    val list = productsRepository.getRetailItems()
    if (list.isNotEmpty()) {
      // View updates are routed through delayOnMainThread with zero delay rather than made
      // directly from the IO coroutine.
      lifecycleOwner.delayOnMainThread(0L) {
        adapter.submitList(list)
      }
    } else {
      hideView()
    }
  }

  private fun onError(throwable: Throwable) {
    hideView()
    throwable.printStackTrace()
  }

  private fun hideView() {
    lifecycleOwner.delayOnMainThread(0L) {
      binding.moduleProductConstrainLayout.gone()
    }
  }
}
