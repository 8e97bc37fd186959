/*
 * Drives the profile screens of the chosen child. These show the child's card and figure and open
 * the child switch, save an edited profile and pick a new figure. They also pass the figure card
 * to the share sheet. Most tests open the profile of child 0 or child 1 through profiles(), then
 * reach its fragments by type. Figure images are checked by waiting for their colour from a table
 * kept by figure id. Picker results are fed in directly, and the edit's class wheel is found by
 * walking the view tree.
 */
package com.welranex.cognition.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.welranex.cognition.base.http.bean.UserBean;
import com.welranex.cognition.business_user.potential.PotentialImageActivity;
import com.welranex.cognition.business_user.profiles.ProfilesActivity;
import com.welranex.cognition.business_user.profiles.edit.ProfilesEditActivity;
import com.welranex.cognition.business_user.profiles.user_switch.UserSwitchActivity;
import com.welranex.cognition.common.http.bean.child.FigureBo;
import com.welranex.cognition.common.http.bean.common.ConstantItemBean;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.databinding2.ProfilesBindingImpl;
import app.databinding2.ProfilesEditBindingImpl;
import app.util.ProfileCache;
import app.util.UserSession;
import user.figure.FigureFragment;
import user.profile.ProfileFragment;

public class ProfileTest extends UserTest {

    /** The colours of the figures' placeholder images (the backend replacement's seed), by id. */
    private static final Map<String, Integer> FIGURE_COLOURS = Map.of("1", 0x2E7D32, "2", 0x8E24AA, "3", 0x1565C0);

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theProfileShowsTheChildAndTheFigureWithItsSkills() {
        // Child 0 has a figure, and the profile's name field must match the session's current
        // child.
        ProfilesActivity profiles = profiles(0);
        assertEquals(UserSession.getCurrentChild().getUserName(),
                fragment(profiles, ProfileFragment.class).binding.etName.getText().toString());
        FigureFragment figure = fragment(profiles, FigureFragment.class);
        // The figure and its skill rows load separately, so both are awaited before comparing.
        await(() -> figure.viewModel.selectedFigure.getValue() != null
                && figure.binding.llChange.getChildCount() > 0);
        FigureBo shown = figure.viewModel.selectedFigure.getValue();
        assertEquals(UserSession.getCurrentChild().getPotentialImageId(), shown.getId());
        assertEquals(shown.getTitle(), figure.binding.tvSubtitle.getText().toString());
        // The image shows the figure only when its colour matches the one kept for the figure's
        // id.
        awaitColour(figure.binding.ivFigure, FIGURE_COLOURS.get(shown.getId()));
        awaitWord(((ProfilesBindingImpl) profiles.binding).btnSettings);
        // There is one row per skill rate of the shown figure.
        assertEquals(shown.getSkillRateVoList().size(), figure.binding.llChange.getChildCount());
    }

    @Test
    public void aChildWithNoFigureIsShownTheDefaultOne() {
        FigureFragment figure = fragment(profiles(1), FigureFragment.class);
        await(() -> figure.binding.llChange.getChildCount() > 0);
        // Child 1 has no figure of its own, and the fragment falls back to the one titled
        // "Explorer".
        assertEquals("Explorer", figure.binding.tvSubtitle.getText().toString());
    }

    /** Job 8 from the profile: the labelled switch button opens the child switch, clear of the figure's title. */
    @Test
    @Config(qualifiers = "+w1024dp-h768dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSwitchButtonOpensTheChildSwitchBesideTheFigureTitle() {
        ProfilesActivity profiles = profiles(0);
        FigureFragment figure = fragment(profiles, FigureFragment.class);
        await(() -> figure.binding.llChange.getChildCount() > 0);
        View button = ((ProfilesBindingImpl) profiles.binding).btnNext;
        // The label is a sibling of the button, so the text is read from their common parent.
        assertEquals("Switch child", text((View) button.getParent()));
        Rect buttonArea = new Rect(), title = new Rect();
        button.getGlobalVisibleRect(buttonArea);
        figure.binding.tvSubtitle.getGlobalVisibleRect(title);
        // On the landscape tablet size the button's on-screen area must not overlap the figure's
        // title.
        assertFalse(Rect.intersects(buttonArea, title));
        button.performClick();
        // next fails unless the tap started the child switch screen.
        next(UserSwitchActivity.class);
    }

    @Test
    public void theEditedProfileIsSavedAndShown() throws Exception {
        ProfilesActivity profiles = profiles(1);
        ProfileFragment card = fragment(profiles, ProfileFragment.class);
        // Tapping the whole card opens the edit screen.
        card.binding.getRoot().performClick();
        ProfilesEditActivity edit = next(ProfilesEditActivity.class);

        edit.binding.flAvatar.performClick();
        File photo = new File(edit.getCacheDir(), "avatar.png");
        // Writes a small file in the app's cache to be handed over as the picked photo.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(photo.getPath());
        // Delivers the photo through the picker library's static result listener, as the picker
        // would after the avatar tap.
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
        edit.binding.etName.setText("Mia");
        edit.binding.rbBoy.performClick();
        edit.binding.tvBirthday.performClick();
        Dialog birthday = ShadowDialog.getLatestDialog();
        // Confirming the date picker as opened accepts its default date. The test later checks
        // only that some birth date was saved.
        click(birthday.getWindow().getDecorView(), "Confirm");
        edit.binding.tvClass.performClick();
        ViewGroup screen = edit.findViewById(android.R.id.content);
        List<WheelView> wheels = new ArrayList<>();
        // Only visible wheels are collected. Index 1 on the first one matches the second class
        // type checked below.
        wheels(screen, wheels);
        wheels.get(0).setCurrentItem(1);
        // The class picker's Confirm is searched in the screen's content view, not in a dialog
        // window.
        click(screen, "Confirm");
        ((ProfilesEditBindingImpl) edit.binding).tvSave.performClick();
        // Saving includes the avatar upload and finishes the screen only on success.
        await(edit::isFinishing);

        UserBean child = UserSession.getCurrentChild();
        ConstantItemBean secondClass = ProfileCache.loadCommonConstants().getMain().getClassType().get(1);
        assertEquals("Mia", child.getUserName());
        assertEquals("boy", child.getUserSex());
        // The class's key is stored on the child, while the card shows its value.
        assertEquals(secondClass.getConfKey(), child.getClassNo());
        assertTrue(child.getBirth() != null);
        // An uploaded avatar is served from the stub server's files path.
        assertTrue(child.getIconPath().startsWith(server.baseUrl() + "files/"));
        // The card refreshes after the edit screen closes, so its name is polled for.
        await(() -> "Mia".equals(card.binding.etName.getText().toString()));
        assertEquals(secondClass.getConfValue(), card.binding.tvArea.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aChosenFigureBecomesTheChildsFigure() {
        ProfilesActivity profiles = profiles(1);
        fragment(profiles, FigureFragment.class).binding.tvChange.performClick();
        PotentialImageActivity choose = next(PotentialImageActivity.class);
        RecyclerView list = choose.binding.imageList;
        await(() -> list.getChildCount() > 1);
        String current = UserSession.getCurrentChild().getPotentialImageId();
        // Takes whichever of the first two figures is not current. If position 0 is current it
        // takes 1, otherwise 0.
        int other = figureAt(choose, 0).getId().equals(current) ? 1 : 0;
        String chosen = figureAt(choose, other).getId();
        // The chosen row's image is awaited so the confirm is tapped on a loaded card.
        awaitColour(list.getChildAt(other).findViewById(com.welranex.cognition.business_user.R.id.iv_potential_image),
                FIGURE_COLOURS.get(chosen));
        View confirm = list.getChildAt(other).findViewById(com.welranex.cognition.business_user.R.id.tv_confirm_btn);
        confirm.performClick();
        await(choose::isFinishing);
        // Guards that the test really changed the figure, not re-saved the same one.
        assertNotEquals(current, chosen);
        assertEquals(chosen, UserSession.getCurrentChild().getPotentialImageId());
    }

    @Test
    @Config(qualifiers = "+w1024dp-h768dp-land")
    public void theFigureCardGoesToTheShareSheet() {
        FigureFragment figure = fragment(profiles(0), FigureFragment.class);
        await(() -> figure.viewModel.selectedFigure.getValue() != null);
        figure.binding.tvFigureTips.performClick();
        tap(figure.getSkillView().binding.flShareWx);
        // Runs the main looper 300 ms ahead, so delayed work after the share tap can reach the
        // chooser.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The share goes out as a chooser wrapping the actual send intent.
        Intent chooser = nextIntent(i -> Intent.ACTION_CHOOSER.equals(i.getAction()));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The stream extra holds the card image being shared.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) != null);
        await(() -> "Shared successfully".equals(lastToast()));
    }

    private static FigureBo figureAt(PotentialImageActivity choose, int position) {
        // The position indexes the view model's figure list, which the caller has waited to load.
        return (FigureBo) choose.viewModel.getFigureListLiveData().getValue().get(position);
    }

    private static void wheels(View view, List<WheelView> found) {
        // Only the view's own visibility is checked before adding it. Children are searched
        // whether or not the view was added.
        if (view instanceof WheelView && view.getVisibility() == View.VISIBLE) found.add((WheelView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) wheels(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** Clicks the view showing the given text. */
    static boolean click(View view, String label) {
        // The search is depth-first and clicks the first text view whose text matches exactly.
        // contentEquals lets styled text compare by its characters.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Stops at the first child subtree whose click succeeded. A failed click lets the
                // search go on to the next sibling.
                if (click(((ViewGroup) view).getChildAt(i), label)) return true;
            }
        }
        return false;
    }
}
