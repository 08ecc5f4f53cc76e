/*
 * Connects a pull-to-refresh layout to a paged query. A refresh resets currentPage to zero and
 * then queries; a load-more queries without changing the page. The first query runs once the view
 * exists, after initView has set the listeners.
 */
package com.cyrevel.fxmd.evaluation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrevel.fxmd.evaluation.R
import kotlinx.android.synthetic.main.layout_recycler_with_smart_refresh_and_no_data.*

class SmartRefreshExample : BaseFragment() {
    private fun query() {
        val currentPage = this.currentPage
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData1()
    }

    private fun initData1() {
        query()
    }

    var currentPage = 0
    private fun initView() {
        smartRefreshLayout.setOnRefreshListener {
            // The reset must come before query, because query reads currentPage.
            currentPage = 0
            query()
        }
        smartRefreshLayout.setOnLoadMoreListener {
            query()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_recycler_with_smart_refresh_and_no_data, container, false)
    }
}
