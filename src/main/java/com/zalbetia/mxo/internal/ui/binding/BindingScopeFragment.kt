package com.zalbetia.mxo.internal.ui.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * A fragment whose view is a [ViewBinding] made by [createBinding]; the binding lives from
 * onCreateView to onDestroyView.
 */
internal abstract class BindingScopeFragment<B : ViewBinding> : Fragment() {

    private var _binding: B? = null

    protected val binding: B? get() = _binding

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createBinding(inflater, container).also { _binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
