/*
 * Holds final references to the many views of a mission detail layout, plus a mutable
 * MissionViewModel field, so a concrete subclass can fill every slot in one constructor call. The
 * constructor hands the component, root and observed-field count to ViewDataBinding and then
 * stores each view argument in the field of the same name; nothing is read, observed or drawn
 * here. Because the view fields are final, each is fixed at construction and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welranex.cognition.business_main.mission.detail.MissionViewModel;
import com.welranex.cognition.business_main.mission.widget.GifAudioPlayImageView;
import com.welranex.cognition.common.audio.AudioPlayContainerView;
import com.welranex.cognition.common.widget.RoundRectImageView;
import com.welranex.cognition.common.widget.progress.OutOfRangeProgress;

public abstract class MissionDetailBinding2 extends ViewDataBinding {

    public final AudioPlayContainerView audioPlayFirst;
    public final AudioPlayContainerView audioPlaySecond;
    public final CardView cardView;
    /**
     * The five ConstraintLayouts arrive at scattered positions: header, footer, mission and detail
     * after the top and bottom views, and extra after viewRight.
     */
    public final ConstraintLayout layoutDetail;
    public final ConstraintLayout layoutExtra;
    public final ConstraintLayout layoutFooter;
    public final ConstraintLayout layoutHeader;
    public final ConstraintLayout layoutMission;
    public final CardView cardSecond;
    /**
     * Spaces are also spread out: spaceTop after flFourth, spaceBottom after ivFifth, spaceMiddle
     * and spaceEnd after recyclerList.
     */
    public final Space spaceBottom;
    public final Space spaceMiddle;
    public final Space spaceEnd;
    public final Space spaceTop;
    /**
     * The four FrameLayouts are passed consecutively, first to fourth, right after layoutDetail.
     */
    public final FrameLayout flFirst;
    public final FrameLayout flSecond;
    public final FrameLayout flThird;
    public final FrameLayout flFourth;
    public final GifAudioPlayImageView gifPlayer;
    /**
     * Image views are not contiguous in the constructor: ivFirst to ivThird come before roundImage
     * and gifPlayer, ivFourth and ivFifth after them.
     */
    public final ImageView ivFifth;
    public final ImageView ivFirst;
    public final ImageView ivFourth;
    public final ImageView ivSecond;
    public final ImageView ivThird;
    /**
     * The five LinearLayouts are passed in order, first to fifth, after layoutExtra.
     */
    public final LinearLayout llFifth;
    public final LinearLayout llFirst;
    public final LinearLayout llFourth;
    public final LinearLayout llSecond;
    public final LinearLayout llThird;
    public final ViewPager2 pagerMedia;
    public final OutOfRangeProgress progressRange;
    public final RecyclerView recyclerList;
    public final RoundRectImageView roundImage;
    /**
     * Text views are passed as a block in a different order from these fields: title, subtitle,
     * date, time, status, count, level, score, desc, reward, rank, prize.
     */
    public final TextView tvCount;
    public final TextView tvDate;
    public final TextView tvDesc;
    public final TextView tvLevel;
    public final TextView tvPrize;
    public final TextView tvRank;
    public final TextView tvReward;
    public final TextView tvScore;
    public final TextView tvStatus;
    public final TextView tvSubtitle;
    /**
     * The seven tag text views follow tvPrize in numeric order.
     */
    public final TextView tvTag1;
    public final TextView tvTag2;
    public final TextView tvTag3;
    public final TextView tvTag4;
    public final TextView tvTag5;
    public final TextView tvTag6;
    public final TextView tvTag7;
    public final TextView tvTime;
    public final TextView tvTitle;
    /**
     * Of the plain Views, viewTop and viewBottom come right after cardView, viewLeft and viewRight
     * after spaceBottom, and the two bottom views just before pagerMedia.
     */
    public final View viewBottom;
    public final View viewFirstBottom;
    public final View viewLeft;
    public final View viewRight;
    public final View viewSecondBottom;
    public final View viewTop;
    /**
     * Not set by the constructor, so it stays null until assigned; it is public and not final.
     */
    public MissionViewModel viewModel;



    /**
     * Arguments match fields by position, not by type: many share a type, so swapping, say, tvDate
     * and tvTime compiles and binds the wrong view. pagerMedia is the last argument.
     */
    public MissionDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                    AudioPlayContainerView audioPlayFirst, AudioPlayContainerView audioPlaySecond, CardView cardView,
                                    View viewTop, View viewBottom,
                                    ConstraintLayout layoutHeader, ConstraintLayout layoutFooter,
                                    ConstraintLayout layoutMission, ConstraintLayout layoutDetail,
                                    FrameLayout flFirst, FrameLayout flSecond, FrameLayout flThird, FrameLayout flFourth,
                                    Space spaceTop, ImageView ivFirst, ImageView ivSecond, ImageView ivThird, RoundRectImageView roundImage, GifAudioPlayImageView gifPlayer,
                                    ImageView ivFourth, ImageView ivFifth, Space spaceBottom, View viewLeft, View viewRight, ConstraintLayout layoutExtra,
                                    LinearLayout llFirst, LinearLayout llSecond, LinearLayout llThird, LinearLayout llFourth, LinearLayout llFifth, CardView cardSecond,
                                    OutOfRangeProgress progressRange, RecyclerView recyclerList, Space spaceMiddle,Space spaceEnd,
                                    TextView tvTitle, TextView tvSubtitle, TextView tvDate, TextView tvTime, TextView tvStatus, TextView tvCount, TextView tvLevel,
                                    TextView tvScore, TextView tvDesc, TextView tvReward, TextView tvRank, TextView tvPrize,
                                    TextView tvTag1, TextView tvTag2, TextView tvTag3, TextView tvTag4, TextView tvTag5,
                                    TextView tvTag6, TextView tvTag7,View viewFirstBottom, View viewSecondBottom, ViewPager2 pagerMedia) {
        // _localFieldCount is forwarded unchanged; the base class uses it as the number of
        // observed-field slots available to subclasses.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view argument is stored as given, with no null check.
        this.audioPlayFirst = audioPlayFirst;
        this.audioPlaySecond = audioPlaySecond;
        this.cardView = cardView;
        this.viewTop = viewTop;
        this.viewBottom = viewBottom;
        this.layoutHeader = layoutHeader;
        this.layoutFooter = layoutFooter;
        this.layoutMission = layoutMission;
        this.layoutDetail = layoutDetail;
        this.flFirst = flFirst;
        this.flSecond = flSecond;
        this.flThird = flThird;
        this.flFourth = flFourth;
        this.spaceTop = spaceTop;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.roundImage = roundImage;
        this.gifPlayer = gifPlayer;
        this.ivFourth = ivFourth;
        this.ivFifth = ivFifth;
        this.spaceBottom = spaceBottom;
        this.viewLeft = viewLeft;
        this.viewRight = viewRight;
        this.layoutExtra = layoutExtra;
        this.llFirst = llFirst;
        this.llSecond = llSecond;
        this.llThird = llThird;
        this.llFourth = llFourth;
        this.llFifth = llFifth;
        this.cardSecond = cardSecond;
        this.progressRange = progressRange;
        this.recyclerList = recyclerList;
        this.spaceMiddle = spaceMiddle;
        this.spaceEnd = spaceEnd;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
        this.tvStatus = tvStatus;
        this.tvCount = tvCount;
        this.tvLevel = tvLevel;
        this.tvScore = tvScore;
        this.tvDesc = tvDesc;
        this.tvReward = tvReward;
        this.tvRank = tvRank;
        this.tvPrize = tvPrize;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
        this.tvTag3 = tvTag3;
        this.tvTag4 = tvTag4;
        this.tvTag5 = tvTag5;
        this.tvTag6 = tvTag6;
        this.tvTag7 = tvTag7;
        this.viewFirstBottom = viewFirstBottom;
        this.viewSecondBottom = viewSecondBottom;
        // The last assignment; every final field must be assigned before the constructor returns,
        // or compilation fails.
        this.pagerMedia = pagerMedia;

    }


}
