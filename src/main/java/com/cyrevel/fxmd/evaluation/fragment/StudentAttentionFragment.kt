/*
 * Declares a fragment that adds no members to BaseFragment.
 */
package com.cyrevel.fxmd.evaluation.fragment

class StudentAttentionFragment : BaseFragment()
