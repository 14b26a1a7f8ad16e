/*
 * Shows the purchasable products in a grid, mirrors the picked one in the header name and prices,
 * and starts payment for it when the pay area is tapped. Products flow from the view model's
 * LiveData into ProductAdapter through submitList. The adapter calls onProductPicked whenever the
 * picked row is bound, and the pay tap reads that same product back from the adapter. Payment
 * results come back through the view model's message LiveData and appear as toasts.
 */
package com.selvarex.piano.ui.pay

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.velrinex.defray.service.entites.Product
import com.selvarex.piano.databinding.PayFragmentBinding
import com.selvarex.piano.ui.mine.PrivacyFragment
import com.selvarex.piano.util.toast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PayFragment : Hilt_PayFragment(), ProductAdapter.ProductListener {

    private var _binding: PayFragmentBinding? = null
    private val _viewModel: PayViewModel by viewModels()
    /**
     * Built once per fragment instance, so the picked position outlives a recreated view while the
     * binding does not.
     */
    private val _adapter = ProductAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every later `_binding!!` relies on this assignment, so those calls need the view to have
        // been created first and not yet destroyed.
        _binding = PayFragmentBinding.inflate(inflater, container, false)
        initialView()
        setupSubscription()
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment and its adapter outlive the view, so both let go of it here.
        _binding!!.recycler.adapter = null
        _binding = null
    }

    private fun initialView() {
        _binding!!.back.setOnClickListener {
            findNavController().navigateUp()
        }

        _binding!!.vipNeed.setOnClickListener {
            // NOTICE travels to the privacy screen as its "action" argument.
            val action = PayFragmentDirections.actionPayFragmentToPrivacyFragment(PrivacyFragment.NOTICE)
            findNavController().navigate(action)
        }

        // 原价加上划线
        _binding!!.originalPrice.apply {
            paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        }

        // 设置商品
        _binding!!.recycler.apply {
            // Three products per row.
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = _adapter
        }

        // 点击支付
        _binding!!.payLayout.setOnClickListener {
            // 商品列表尚未加载时不支付
            if (_adapter.itemCount > 0) {
                // The fragment is handed on because the view model reads the app name from it and
                // passes it to Defray.pay.
                _viewModel.pay(this, _adapter.obtainProduct())
            }
        }
    }

    private fun setupSubscription() {
        // Both observers are tied to the view's lifetime, which matches the span in which _binding
        // is set.
        _viewModel.message.observe(viewLifecycleOwner) {
            toast(it)
        }

        _viewModel.products.observe(viewLifecycleOwner) {
            _adapter.submitList(it)
        }
    }

    override fun onProductPicked(product: Product) {
        updateSelectedProduct(product)
    }

    /**
     * Reached from adapter binding, so the header follows the picked row; a current_price of 30 is
     * shown as ￥30.
     */
    private fun updateSelectedProduct(product: Product) {
        _binding!!.descHit.text = product.name
        _binding!!.currentPrice.text = "￥${product.current_price}"
        _binding!!.originalPrice.text = "原价 ${product.original_price}"
    }

}
