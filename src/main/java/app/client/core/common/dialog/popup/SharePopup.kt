package app.client.core.common.dialog.popup

import android.content.Context
import app.share.dialog.ShareDialog
import com.welranex.cognition.common.http.bean.child.FigureBo

/**
 * The figure detail shown from the figure list: the figure's share card.
 */
class SharePopup(private val context: Context) {

    fun showAsDropDown(figure: FigureBo?) {
        if (figure != null) ShareDialog(context).showWithData(figure)
    }
}
