/*
 * Shows one of three agreement texts in a toolbar screen, chosen by the integer "action"
 * navigation argument. onCreateView inflates the binding and then calls initView, which sets the
 * toolbar title and fills the message view from a string resource. Before display, literal
 * placeholder words such as "app_name" and "company" in the resource are swapped for resource
 * values. The toolbar's navigation icon pops this screen off the back stack.
 */
package com.selvarex.piano.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selvarex.piano.R
import com.selvarex.piano.databinding.FragmentPrivacyBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrivacyFragment : Fragment() {

    /**
     * Parsed lazily from the fragment's arguments Bundle on first access, so a missing "action"
     * key throws only when initView reads it.
     */
    private val args: PrivacyFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPrivacyBinding



    companion object {
        const val PRIVACY_AGREEMENT = 0 //隐私协议
        const val USER_AGREEMENT = 1 //用户协议
        const val NOTICE = 2 //购买须知
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentPrivacyBinding.inflate(inflater, container, false)
        // Must run after binding is assigned, since initView reads the toolbar and text view from
        // it.
        initView()
        return binding.root
    }

    private fun initView() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // An action outside 0..2 matches no branch, so the title and text keep their layout
        // defaults.
        when(args.action){
            PRIVACY_AGREEMENT->{
                binding.toolbar.title = "隐私协议"
                // replace swaps every literal occurrence of the word, so "app_name" must not
                // appear in the text except as a placeholder.
                binding.messageTextView.text =
                    getString(R.string.privacy_text).replace(
                        "app_name",
                        getString(R.string.app_name)
                    )

            }
            USER_AGREEMENT->{
                binding.toolbar.title = "用户协议"
                binding.messageTextView.text =
                    getString(R.string.user_agreement_text)
                        .replace("app_name",getString(R.string.app_name))
                        .replace("company",getString(R.string.company_name))
            }
            NOTICE->{
                binding.toolbar.title = "购买须知"
                binding.messageTextView.text = getString(R.string.notice)
                    .replace("app_name",getString(R.string.app_name))
                    .replace("fun_list","钢琴模拟、教程视频")
                    .replace("company",getString(R.string.company_name))
            }
        }


    }
}
