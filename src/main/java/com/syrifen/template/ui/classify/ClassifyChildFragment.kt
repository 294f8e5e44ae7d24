/*
 * Shows one category's panel and turns taps on product labels into navigation. getInstance stores
 * the category string under "type" in the fragment arguments. initView reads that string back and
 * makes one matching LinearLayout visible, leaving the other panels as the layout declares them.
 * setListener wires nine TextViews, and each one sends the shared route
 * "/app/ProductChildFragment" with its own displayed text to ARouterUtil.toContainerActivity.
 * Whatever label the user sees is therefore the value the next screen receives.
 */
package com.syrifen.template.ui.classify

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.syrifen.template.R
import com.template.common.base.BaseFragment
import com.template.user.utils.ARouterUtil

class ClassifyChildFragment : BaseFragment() {

    companion object {
        /**
         * The type travels in the arguments Bundle rather than a field, so Android restores it
         * when it recreates the fragment.
         */
        fun getInstance(
            type: String
        ): ClassifyChildFragment {
            val fragment = ClassifyChildFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_classify_child
    }

    override fun initView(view: View) {
        // arguments!! throws if the fragment was created without getInstance. A type outside the
        // four strings matches no branch and reveals nothing. For example, "银耳饰" makes only
        // llJiaWu visible. These strings must stay identical to the category list in
        // ClassifyFragment.
        when (arguments!!.getString("type")) {
            "银手饰" -> {
                requireView().findViewById<LinearLayout>(R.id.llXiangJiao).visibility = View.VISIBLE
            }
            "银足饰" -> {
                requireView().findViewById<LinearLayout>(R.id.llNiLong).visibility = View.VISIBLE
            }
            "银耳饰" -> {
                requireView().findViewById<LinearLayout>(R.id.llJiaWu).visibility = View.VISIBLE
            }
            "银颈饰" -> {
                requireView().findViewById<LinearLayout>(R.id.llDianHan).visibility = View.VISIBLE
            }
        }
    }

    /**
     * super runs first so that listeners set by the base class are kept. requireView() throws
     * IllegalStateException if this runs before the fragment's view exists.
     */
    override fun setListener() {
        super.setListener()
        // The label text is read when the tap happens, not when the listener is bound. A later
        // change to the TextView's text therefore changes what gets sent.
        requireView().findViewById<TextView>(R.id.tvJieZhi)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Every label uses this same route, so the destination tells products apart
                    // only by the text passed as the second argument.
                    ARouterUtil.toContainerActivity(
                        "/app/ProductChildFragment",
                        requireView().findViewById<TextView>(R.id.tvJieZhi).text.toString()
                    )
                }
            })
        requireView().findViewById<TextView>(R.id.tvShouZhuo)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ARouterUtil.toContainerActivity(
                        "/app/ProductChildFragment",
                        requireView().findViewById<TextView>(R.id.tvShouZhuo).text.toString()
                    )
                }
            })
        requireView().findViewById<TextView>(R.id.tvShouLian)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ARouterUtil.toContainerActivity(
                        "/app/ProductChildFragment",
                        requireView().findViewById<TextView>(R.id.tvShouLian).text.toString()
                    )
                }
            })
        requireView().findViewById<TextView>(R.id.tvJiaoLian)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ARouterUtil.toContainerActivity(
                        "/app/ProductChildFragment",
                        requireView().findViewById<TextView>(R.id.tvJiaoLian).text.toString()
                    )
                }
            })
        requireView().findViewById<TextView>(R.id.tvErDing)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ARouterUtil.toContainerActivity(
                        "/app/ProductChildFragment",
                        requireView().findViewById<TextView>(R.id.tvErDing).text.toString()
                    )
                }
            })
        requireView().findViewById<TextView>(R.id.tvErHuan)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ARouterUtil.toContainerActivity(
                        "/app/ProductChildFragment",
                        requireView().findViewById<TextView>(R.id.tvErHuan).text.toString()
                    )
                }
            })
        requireView().findViewById<TextView>(R.id.tvErXian)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ARouterUtil.toContainerActivity(
                        "/app/ProductChildFragment",
                        requireView().findViewById<TextView>(R.id.tvErXian).text.toString()
                    )
                }
            })
        requireView().findViewById<TextView>(R.id.tvXianLian)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ARouterUtil.toContainerActivity(
                        "/app/ProductChildFragment",
                        requireView().findViewById<TextView>(R.id.tvXianLian).text.toString()
                    )
                }
            })
        // Ninth and final binding. Adding a product label needs a new TextView id in the layout
        // and another block of this same shape.
        requireView().findViewById<TextView>(R.id.tvXianQuan)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ARouterUtil.toContainerActivity(
                        "/app/ProductChildFragment",
                        requireView().findViewById<TextView>(R.id.tvXianQuan).text.toString()
                    )
                }
            })
    }
}
