/*
 * Base fragment that inflates getLayoutId() into root. Once the view exists it calls initView,
 * then observeModel, then initData, so subclasses can rely on views being set up before data
 * loads.
 */
package com.example.doctor.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.eldaria.management.R
import com.eldaria.management.common.adapter_tool.NiceSpinnerTextAdapter

import org.angmarch.views.NiceSpinner

abstract class BaseModelFragment:Fragment() {

    /**
     * Assigned in onCreateView; calling initTitle any earlier throws because root is still
     * uninitialized.
     */
    lateinit var root: View
    /**
     * Resolved once on first access; reading it while the fragment is detached fails at the !!
     * check.
     */
    val contextActivity:FragmentActivity  by lazy{
        activity!!
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(getLayoutId(), container, false)
        return root
    }

    protected abstract fun getLayoutId(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeModel()
        initData()
    }

    protected open fun initData(){

    }
    protected abstract fun initView()
    protected abstract fun observeModel()


    fun initTitle(title: String) {
        val ivLeft = root.findViewById<ImageView>(R.id.back)
        val textView = root.findViewById<TextView>(R.id.titleName)
        // The layout must contain back and titleName views. The back icon is always hidden here.
        ivLeft.visibility =View.GONE
        textView.text = title
    }


    fun initSpinner(spinner: NiceSpinner, list: List<String>) {
        spinner.setPadding(15, 0, 0, 0)
        spinner.setAdapter(NiceSpinnerTextAdapter(list))
    }

}
