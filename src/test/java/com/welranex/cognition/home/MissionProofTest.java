/*
 * Walks a child's mission from its detail screen to the finished mission's evaluation under
 * Robolectric, using MissionTest's test server. A mission with audio, picture and video
 * attachments is added, started and completed. On the proof screen, gallery picks and a voice note
 * made by speak lead to the rating dialog, which rate answers twice. The server's stored record is
 * then checked, a parent comment is posted to the server, and the evaluation screen reopened from
 * home must show that comment and accept more media and a checklist tick. A second test answers
 * permission requests with answerWithoutStorage.
 */
package com.welranex.cognition.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.welranex.cognition.business_main.R;
import com.welranex.cognition.business_main.home.MainActivity;
import com.welranex.cognition.business_main.mission.complete.MissionCompleteActivity;
import com.welranex.cognition.business_main.mission.detail.MissionDetailActivity;
import com.welranex.cognition.business_main.mission.evaluate.MissionCompleteEvaluateActivity;
import com.welranex.cognition.business_main.mission.widget.MissionProgressView;
import com.welranex.cognition.common.http.bean.base.ServerMediaBo;
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import app.mission.checklist.MissionListCheckDialog;
import app.mission.detail.MissionDetailFragment;
import app.mission.complete.MissionRatingDialog;

/** Jobs 24-27: proof after finishing, the self-rating, the evaluation with the parent's comment, media. */
public class MissionProofTest extends MissionTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void proofAndRatingFollowTheFinishAndTheEvaluationShowsTheParentsComment() throws Exception {
        // Granted before any screen opens, so the recording and media steps below run without
        // answering a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = home(20001);
        String files = server.baseUrl() + "files/";
        // The mission runs once ("task_once") and carries three attachments served from the test
        // server's files/ path.
        add(today(6), "Fold the laundry", "tidy_room", "task_once",
                new ServerMediaBo(files + "hello.m4a", "Audio"), new ServerMediaBo(files + "shirts.png", "Picture"),
                new ServerMediaBo(files + "how.mp4", "Video"));
        tapMission(home, "Fold the laundry");
        MissionDetailActivity detail = next(MissionDetailActivity.class);
        View screen = detail.getWindow().getDecorView();

        // Job 18: its voice memo. Job 27: its video plays and its picture opens in the preview.
        waitFor(() -> detail.findViewById(R.id.recycler_image_video) != null && detail.findViewById(R.id.recycler_image_video).isShown());
        assertTrue(fragment(detail, MissionDetailFragment.class).binding.audioPlayFirst.isShown());
        // The media list holds the picture at position 0 and the video at 1; the audio has its own
        // play button.
        tapItem(detail.findViewById(R.id.recycler_image_video), 1);
        assertEquals(files + "how.mp4", started("VideoPlayerActivity").getStringExtra("data"));
        tapItem(detail.findViewById(R.id.recycler_image_video), 0);
        started("PictureExternalPreviewActivity");

        detail.findViewById(R.id.tv_start_btn).performClick();
        // The start takes effect asynchronously, so the complete tap waits until the view model
        // reports "progressing".
        waitFor(() -> "progressing".equals(detail.viewModel.getTaskStatus().getValue()));
        detail.findViewById(R.id.tv_complete_btn).performClick();
        clickDialog("Yes, I have finished");
        MissionCompleteActivity proof = next(MissionCompleteActivity.class);
        // Kept for the parent's comment, which is posted for this record id further down.
        String record = detail.viewModel.getMissionDetail().getValue().getRecordId();
        for (View button : new View[]{proof.binding.homeImage, proof.binding.publishImage,
                proof.binding.audioRecordView, proof.binding.pictureSelectImage}) {
            awaitWord(button);
        }

        // Job 24: a photo and a video from the gallery, then a voice note (E50, E19).
        pick(proof.binding.pictureSelectImage::performClick, "folded.png");
        // Each pick is awaited before the next, so the media list grows to exactly 1 and then 2.
        waitFor(() -> proof.viewModel.mediaList.size() == 1);
        pick(proof.binding.pictureSelectImage::performClick, "folding.mp4");
        waitFor(() -> proof.viewModel.mediaList.size() == 2);
        speak(proof.binding.audioRecordView);

        // Job 25: the rating follows the voice note: difficulty, then performance (E19).
        waitFor(() -> dialog() instanceof MissionRatingDialog);
        MissionRatingDialog rating = (MissionRatingDialog) dialog();
        rate(rating, 0.5f);
        // Advances the main looper 1.1 seconds between the two ratings, so the dialog moves from
        // difficulty to performance before the second slide.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        rate(rating, 0.9f);
        waitFor(() -> !rating.isShowing());
        MissionDetailBo rated = stored(detail.viewModel.getMissionDetail().getValue());
        // Three child evaluation URLs: the photo, the video and the voice note.
        assertEquals(3, rated.getChildEvaluationUrls().size());
        assertTrue(Float.parseFloat(rated.getChildEvaluationRateLevel()) > 0);
        // With slides at 0.5 and then 0.9 of the bar, the self-evaluation score is expected to
        // come out above the rate level.
        assertTrue(Float.parseFloat(rated.getChildSelfEvaluationScore()) > Float.parseFloat(rated.getChildEvaluationRateLevel()));

        // Job 26: the parent comments (their app's part); the child opens the finished mission's card.
        post("stub/mission/comment", "{\"recordId\":\"" + record + "\",\"comment\":\"Neatly done!\"}");
        // With the proof screen finished, tapping the same card on home must now open the
        // evaluation screen.
        proof.finish();
        tapMission(home, "Fold the laundry");
        MissionCompleteEvaluateActivity evaluation = next(MissionCompleteEvaluateActivity.class);
        waitFor(() -> "Neatly done!".equals(evaluation.binding.tvParentEvaluate.getText().toString()));
        assertEquals("14", evaluation.binding.tvAwardEfNum.getText().toString());
        assertTrue(evaluation.binding.tvAwardHint.isShown());
        assertEquals("Your parent gave you these coins for this mission.", evaluation.binding.tvAwardHint.getText().toString());
        // Two items, the photo and the video; the voice note plays from its own view below.
        waitFor(() -> evaluation.binding.picList.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, evaluation.binding.evaluateAudioPlayView.getVisibility());
        assertEquals(View.VISIBLE, evaluation.binding.parentInjunctionAudioPlayView.getVisibility());

        // Job 27: the child's own video plays from here.
        tapItem(evaluation.binding.picList, 1);
        // Only the .mp4 ending is checked here, unlike the exact URL checked for the mission's own
        // video.
        assertTrue(started("VideoPlayerActivity").getStringExtra("data").endsWith(".mp4"));

        // Added to it: another photo (E50, E19), and an "after" checklist item ticked (E33).
        pick(evaluation.binding.ivAddPic::performClick, "put-away.png");
        // One more photo makes 3 items in the screen's media list and 4 evaluation URLs in the
        // stored record: the 3 from the proof screen plus this one.
        waitFor(() -> evaluation.viewModel.mediaList.size() == 3);
        waitFor(() -> stored(rated).getChildEvaluationUrls().size() == 4);
        // Tapping the title opens the checklist dialog, whose items are searched in that dialog's
        // own window.
        evaluation.binding.tvTitle.performClick();
        waitFor(() -> find(checklist(evaluation), "Show a parent") != null);
        click(checklist(evaluation), "Show a parent");
        // Polls the stored record until the first item of its "afterHand" list is checked.
        waitFor(() -> stored(rated).getListTabs().get("afterHand").getFirst().isCheck());
    }

    /** Job 24: recording asks for the microphone alone; storage, which newer systems never grant, is not needed. */
    @Test
    public void theVoiceNoteNeedsOnlyTheMicrophone() {
        // Only the microphone is granted on the application; storage stays ungranted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        home(20001);
        // The proof screen is built directly and taken through create, start and resume by setup,
        // without opening a mission first.
        ActivityController<MissionCompleteActivity> screen = Robolectric.buildActivity(MissionCompleteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MissionCompleteActivity.class)).setup();
        MissionCompleteActivity proof = screen.get();
        // The screen must already have asked for permissions while opening, or
        // getLastRequestedPermission would have no request to answer; the second call answers the
        // record tap's request.
        answerWithoutStorage(proof);
        proof.binding.audioRecordView.performClick();
        answerWithoutStorage(proof);
        // Storage being denied must not bring up the screen's permission dialog.
        assertFalse(proof.getPermissionDialog().isShowing());
        // Takes the screen down to destroyed so it does not stay alive after the test.
        screen.pause().stop().destroy();
    }

    /** Answers the screen's last permission request: the microphone granted, storage denied. */
    private static void answerWithoutStorage(Activity screen) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // One result per requested permission, in the same order: a request of RECORD_AUDIO and
        // WRITE_EXTERNAL_STORAGE gets GRANTED, DENIED.
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = Manifest.permission.RECORD_AUDIO.equals(request.requestedPermissions[i])
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Runs what the screen posted while handling the result before the caller checks it.
        ShadowLooper.idleMainLooper();
    }

    /** Holds the record button while the microphone fills the recorder's file, then lets go. */
    private static void speak(View record) throws Exception {
        long t = SystemClock.uptimeMillis();
        // Both events share t as the gesture's down time; the release comes at t + 2000, matching
        // the 2 seconds the looper is advanced.
        record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The file path comes from the view's private recordFile field, read by reflection.
        Field file = record.getClass().getDeclaredField("recordFile");
        file.setAccessible(true);
        // The file is given a few bytes before the release, so it is not empty when recording
        // stops.
        Files.write(((File) file.get(record)).toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        record.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, 10, 0));
        // Runs the work posted on release before the caller waits for the rating dialog.
        ShadowLooper.idleMainLooper();
    }

    /** Slides the dialog's bar to this share of its length and confirms. */
    private static void rate(MissionRatingDialog dialog, float share) {
        MissionProgressView bar = dialog.binding.progressView;
        // Drags along the bar's middle to share times its width, so 0.5 lands halfway; the
        // typeText tap then confirms the value.
        drag(bar, bar.getWidth() * share, bar.getHeight() / 2f, 0);
        dialog.binding.typeText.performClick();
    }

    /** The checklist dialog over the evaluation screen. */
    private static View checklist(MissionCompleteEvaluateActivity screen) {
        // The dialog is a fragment, so its views sit in the dialog window's decor view, not in the
        // screen's.
        return fragment(screen, MissionListCheckDialog.class).requireDialog().getWindow().getDecorView();
    }
}
