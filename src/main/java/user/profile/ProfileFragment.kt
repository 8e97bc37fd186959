/*
 * Observes the view model's user and places a gender icon at the start of the etSign view. The
 * icon comes from getGenderDrawable, which maps the user's sex string to a drawable. The layout,
 * the view-model class and the BR.profile binding variable are handed to BaseFragment, and the
 * view and data setup hooks are left empty.
 */
package user.profile

import android.graphics.drawable.Drawable
import android.text.TextUtils
import app.base.fragment.BaseFragment
import app.databinding2.ProfileBindingBase
import androidx.core.content.ContextCompat
import com.welranex.cognition.base.http.bean.UserBean
import com.welranex.cognition.business_user.R
import com.welranex.cognition.business_user.profiles.profile.ProfileFragmentViewModel
import com.blankj.utilcode.util.Utils
import com.welranex.cognition.BR

class ProfileFragment : BaseFragment<ProfileBindingBase, ProfileFragmentViewModel>() {


    override fun observeViewModel() {
        super.observeViewModel()
        // Observes with the fragment itself as lifecycle owner, not viewLifecycleOwner. Nothing is
        // observed if user is null.
        viewModel.user?.observe(this) { user ->
            onUserChanged(user)
        }
    }
    private fun onUserChanged(user: UserBean?) {
        val drawable = getGenderDrawable(user?.userSex)
        // The icon goes in the left slot; a null drawable removes any icon already there.
        binding?.etSign?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    /**
     * Null or empty input returns null. Otherwise the text is lowercased and trimmed, so " Boy "
     * becomes "boy" and gets the boy icon; any other value, such as "male", returns null.
     */
    fun getGenderDrawable(gender: String?): Drawable? {
        if (TextUtils.isEmpty(gender)) {
            return null
        }
        val normalized = gender?.lowercase()?.trim()
        return when {
            TextUtils.equals(normalized, "boy") -> {
                // Loads the drawable with the application context from Utils.getApp, not the
                // fragment's context.
                ContextCompat.getDrawable(Utils.getApp(), R.mipmap.icon_gender_boy)
            }

            TextUtils.equals(normalized, "girl") -> {
                ContextCompat.getDrawable(Utils.getApp(), R.mipmap.icon_gender_girl)
            }

            else -> null
        }
    }


    override fun initViews() {

    }

    override fun initData() {
    }
    override fun getViewModelClass(): Class<ProfileFragmentViewModel> {
        return ProfileFragmentViewModel::class.java
    }

    override fun getBindingVariable(): Int {
        return BR.profile
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile_layout
    }

    companion object {
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }


}
