package app

import androidx.fragment.app.Fragment
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.core.Observable

/**
 * Asks for runtime permissions on behalf of a fragment, through its activity; the answer is true
 * when all of them are granted.
 */
class PermissionRequester(private val fragment: Fragment) {

    fun request(vararg permissions: String): Observable<Boolean> =
        RxPermissions(fragment.requireActivity()).request(*permissions)
}
