/*
 * Base classes that fix the setup order of screens. An activity sets its layout in onCreate and
 * then runs initView, initData, setListener and initLiveDataBus in that order. A fragment inflates
 * in onCreateView, runs initView, setListener and initLiveDataBus in onViewCreated, and calls
 * loadData on every onResume. Fragments reach the host activity's single loading dialog.
 */
package com.template.common.base

import android.app.Dialog
import android.os.Bundle
import android.view.*
import android.widget.ProgressBar

import androidx.fragment.app.*

abstract class BaseActivity : FragmentActivity() {
    // Created on first use and reused, so one dialog serves every show and hide call on this
    // activity.
    private val loadingDialog by lazy { Dialog(this).apply { setContentView(ProgressBar(context)) } }

    abstract fun getLayoutId(): Int

    open fun initView() {
    }

    open fun initData() {
    }

    open fun setListener() {
    }

    open fun initLiveDataBus() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
        initData()
        setListener()
        initLiveDataBus()
    }

    fun showDialogLoading() = loadingDialog.show()

    fun hideDialogLoading() = loadingDialog.dismiss()
}

abstract class BaseFragment : Fragment() {
    abstract fun getLayoutId(): Int

    abstract fun initView(view: View)

    open fun setListener() {
    }

    open fun initLiveDataBus() {
    }

    open fun loadData() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        setListener()
        initLiveDataBus()
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    /**
     * The cast throws unless the host activity extends BaseActivity.
     */
    fun showDialogLoading() = (requireActivity() as BaseActivity).showDialogLoading()

    fun hideDialogLoading() = (requireActivity() as BaseActivity).hideDialogLoading()
}
