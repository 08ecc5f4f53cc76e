/*
 * Order screen with three ExchangeOrderFragment pages: waiting, passed and failed orders. The
 * activity keeps its own list of the fragments. On each page change it calls setIsShow(true) on
 * the selected fragment and setIsShow(false) on the other two. The first fragment is marked shown
 * up front, because ViewPager reports no selection for the initial page 0.
 */
package com.cyrevel.fxmd.evaluation.activity.exchange

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.cyrevel.fxmd.evaluation.R
import com.cyrevel.fxmd.evaluation.activity.BaseActivity
import com.cyrevel.fxmd.evaluation.adapter.FragmentPageAdapter
import com.cyrevel.fxmd.evaluation.bean.ExchangeOrderBean
import com.cyrevel.fxmd.evaluation.fragment.ExchangeOrderFragment

/**
 * 兑换订单: one tab per order state; only the visible page shows its toasts.
 */
class ExchangeOrderActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exchange_order)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.action_bar_title).text = "订单"

        // The order here must match the title list below, since page position indexes both.
        val fragments = arrayListOf(
            ExchangeOrderFragment.newInstance(ExchangeOrderBean.STATUS_WAITING).setIsShow(true),
            ExchangeOrderFragment.newInstance(ExchangeOrderBean.STATUS_PASS),
            ExchangeOrderFragment.newInstance(ExchangeOrderBean.STATUS_FAIL)
        )
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        // ArrayList<Fragment>(fragments) only retypes the list for the adapter; the same fragment
        // objects stay in fragments for the page listener.
        viewPager.adapter = FragmentPageAdapter(
            supportFragmentManager, ArrayList<Fragment>(fragments), arrayListOf("待使用", "已使用", "已拒绝"),
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                fragments.forEachIndexed { i, fragment -> fragment.setIsShow(i == position) }
            }
        })
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab and page
        // selection in step.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(viewPager)
    }
}
