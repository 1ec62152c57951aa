/*
 * Drives each screen under Robolectric on the main looper: activities are built and set up, views
 * clicked, queued work run with idle or idleFor, and results read from shadows, toasts, the
 * database tree and the files folder. The Firebase classes keep their data in static singletons,
 * so a sign-in or a stored URL made in one step is seen by the next. Helpers repeat the common
 * steps, and test images are tiny PNGs whose width is the number given, so uploaded files can be
 * compared by their bytes.
 */
package com.example.collegeromance;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.example.collegeromance.databinding.VoiceSenderLayoutBinding;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** One test per use of the app, then the error paths those rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

    /**
     * Gives the package manager, files and cache folders and system services the tests read.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherSplashOpensLoginAfterFourSeconds() {
        // The launch intent must name Splash, which checks the manifest's launcher entry.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash.class.getName(), launcher.getComponent().getClassName());
        // Frames run only as the clock is moved, 10 ms at a time.
        ShadowChoreographer.setPaused(true);
        Splash splash = Robolectric.buildActivity(Splash.class, launcher).setup().get();
        // 399 steps of 10 ms reach 3990 ms, just short of four seconds, so the animations are
        // checked mid-way while nothing has been started yet.
        for (int ms = 0; ms < 3990; ms += 10) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(splash.bottomanim.hasStarted() && splash.logo.getRotationY() == 180f);
        assertTrue(splash.slogan.getAlpha() > 0f && splash.slogan.getAlpha() < 1f);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The last 10 ms reach 4000 ms, when Splash is expected to have started LoginActivity and
        // finished.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        assertStarted(splash, LoginActivity.class);
    }

    @Test
    public void loginSignsInAndOpensTutorial() {
        // The first sign-in of an email records its password, so this pair succeeds.
        LoginActivity login = logIn("a@b.com", "secret1");
        assertNotNull(FirebaseAuth.getInstance().getUid());
        assertStarted(login, Tut_layout.class);
    }

    @Test
    public void loginRefusesEmptyFieldAndWrongPassword() {
        // An empty password stops at the toast before FirebaseAuth is asked.
        LoginActivity login = logIn("empty@b.com", "");
        assertEquals("Enter email and password", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(login).getNextStartedActivity() == null && !login.isFinishing());
        signIn("wrong@b.com");
        login = logIn("wrong@b.com", "wrong");
        assertEquals("The password is invalid for wrong@b.com", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(login).getNextStartedActivity() == null && !login.isFinishing());
    }

    @Test
    public void tutorialShowsLeftRightMatchAndSkipOpensSettings() {
        Tut_layout tutorial = Robolectric.buildActivity(Tut_layout.class).setup().get();
        ViewPager2 pager = tutorial.findViewById(R.id.viewPager);
        CarouselAdapter adapter = (CarouselAdapter) pager.getAdapter();
        int[] pages = {R.drawable.left, R.drawable.right, R.drawable.match};
        assertEquals(pages.length, adapter.getItemCount());
        for (int i = 0; i < pages.length; i++) {
            // Each page is made and bound against the RecyclerView that ViewPager2 holds as its
            // first child, so all three are checked without swiping.
            CarouselAdapter.ViewHolder page = adapter.createViewHolder((RecyclerView) pager.getChildAt(0), 0);
            adapter.bindViewHolder(page, i);
            // The drawable's shadow records the resource id it was created from.
            assertEquals(pages[i], shadowOf(page.image.getDrawable()).getCreatedFromResId());
        }
        tutorial.btn.performClick();
        assertStarted(tutorial, SettingsActivity.class);
    }

    @Test
    public void profilePictureIsStoredAndItsUrlReachesSendImages() throws Exception {
        logIn("a@b.com", "secret1");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.confirm.performClick();
        assertEquals("Select a profile picture first", ShadowToast.getTextOfLatestToast());
        assertTrue(!settings.isFinishing());
        settings.profileImage.performClick();
        // No picker is shown; its intent is taken from the shadow and answered with a file URI of
        // the 9-pixel-wide PNG.
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image(9))));
        settings.confirm.performClick();
        // Runs the upload, URL and database listeners queued on the main looper, after which the
        // activity should be finishing.
        shadowOf(getMainLooper()).idle();
        assertTrue(settings.isFinishing());
        // null skips the write, so SendImages must read the URL SettingsActivity stored under
        // Users/<uid>/profileImageUrl.
        openSendImages(null);
        assertArrayEquals(Files.readAllBytes(image(9).toPath()), Files.readAllBytes(new File(URI.create(SendImages.senderimg)).toPath()));
    }

    @Test
    public void sendImagesUploadsEachImageToBothRooms() throws Exception {
        SendImages send = openSendImages("file:///profile.png");
        // The sender picture comes from the database and the receiver one from the reciverpic
        // extra.
        assertEquals("file:///profile.png x", SendImages.senderimg + " " + SendImages.reciverImg);
        pick(send, 2);
        assertEquals(2, ((ViewPager) send.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(View.INVISIBLE, send.findViewById(R.id.select_info).getVisibility());
        assertEquals(View.VISIBLE, send.findViewById(R.id.swipe_text).getVisibility());
        send.findViewById(R.id.sendImagesButton).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(send.isFinishing());
        String uid = FirebaseAuth.getInstance().getUid();
        // Uploads are copied under storage/ in the files folder, at
        // r1/Media/Images/<uid>/<unqFile>/<index>; file 1 holds the second pick, the 2-pixel
        // image.
        File stored = new File(app.getFilesDir(), "storage/r1/Media/Images/" + uid + "/" + send.unqFile);
        assertArrayEquals(Files.readAllBytes(image(2).toPath()), Files.readAllBytes(new File(stored, "1").toPath()));
        // Both rooms get the same messages: type Image, sender the uid, and the two stored file
        // URIs, compared as a set since their order is not fixed.
        for (String room : new String[] {"r1", "r2"}) {
            Set<Object> urls = new HashSet<>();
            for (Object message : ((Map<?, ?>) read("chats/" + room + "/messages")).values()) {
                Map<?, ?> chat = (Map<?, ?>) message;
                assertEquals("Image " + uid, chat.get("messageType") + " " + chat.get("senderId"));
                urls.add(chat.get("message"));
            }
            assertEquals(Set.of(Uri.fromFile(new File(stored, "0")).toString(), Uri.fromFile(new File(stored, "1")).toString()), urls);
        }
    }

    @Test
    public void sendImagesKeepsFiveOfSevenAndTellsOfAFailedUpload() throws Exception {
        SendImages send = openSendImages("file:///profile.png");
        pick(send, 7);
        assertEquals("Maximum number of images reached", ShadowToast.getTextOfLatestToast());
        assertEquals(5, ((ViewPager) send.findViewById(R.id.viewPager)).getAdapter().getCount());
        // Deleting 1.png, the first picked file, makes reading it for upload fail, which should
        // raise the failure toast.
        image(1).delete();
        send.findViewById(R.id.sendImagesButton).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Image upload failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationMessageIsShown() {
        // An empty process list makes the app look not in the foreground, the case in which a
        // notification message is posted to the tray.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.emptyList());
        // gcm.n.title and gcm.n.body carry the title and body read back from the posted
        // notification below.
        Robolectric.setupService(FCMNotificationService.class).handleIntent(
                new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("gcm.notification.e", "1")
                        .putExtra("gcm.n.title", "Hello").putExtra("gcm.n.body", "New match")
                        .putExtra("google.message_id", "m1"));
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Hello", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("New match", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void voiceBindingBindsItsViewsOrNamesTheMissingOne() {
        FrameLayout parent = new FrameLayout(app);
        // attachToParent is true, so the root is added to parent, which the next line checks.
        VoiceSenderLayoutBinding binding = VoiceSenderLayoutBinding.inflate(LayoutInflater.from(app), parent, true);
        assertEquals(binding.getRoot(), parent.getChildAt(0));
        assertArrayEquals(new int[] {R.id.play_btn, R.id.pause_btn, R.id.pro, R.id.seekbar, R.id.voice_layout},
                new int[] {binding.playBtn.getId(), binding.pauseBtn.getId(), binding.pro.getId(),
                        binding.seekbar.getId(), binding.voiceLayout.getId()});
        // With seekbar removed, bind fails on that id and the message names it by its full
        // resource name.
        binding.voiceLayout.removeView(binding.seekbar);
        assertEquals("Missing required view with ID: com.example.collegeromance:id/seekbar", assertThrows(
                NullPointerException.class, () -> VoiceSenderLayoutBinding.bind(binding.getRoot())).getMessage());
    }

    /**
     * Builds a fresh LoginActivity, fills both fields, clicks and idles so the sign-in listener
     * has run before returning.
     */
    private LoginActivity logIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.email.setText(email);
        login.password.setText(password);
        login.login.performClick();
        shadowOf(getMainLooper()).idle();
        return login;
    }

    /**
     * Signs in with secret1 without a screen; getUid is read at once, as the sign-in sets it
     * before returning.
     */
    private static String signIn(String email) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1");
        return FirebaseAuth.getInstance().getUid();
    }

    private void assertStarted(Activity from, Class<?> next) {
        // getNextStartedActivity takes that intent off the shadow's queue, so a later call sees
        // the next one.
        assertEquals(next.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    /** Opens SendImages as a@b.com, with the given profile picture URL, or the one stored. */
    private SendImages openSendImages(String profileImageUrl) {
        // With null, nothing is written, leaving the stored URL and the current sign-in as they
        // are.
        if (profileImageUrl != null) {
            FirebaseDatabase.getInstance().getReference().child("Users/" + signIn("a@b.com") + "/profileImageUrl")
                    .setValue(profileImageUrl);
        }
        Intent chat = new Intent(app, SendImages.class).putExtra("senderroom", "r1")
                .putExtra("reciverroom", "r2").putExtra("reciverpic", "x");
        SendImages send = Robolectric.buildActivity(SendImages.class, chat).setup().get();
        // Runs work queued during setup, such as database listener calls, before the test looks at
        // the activity.
        shadowOf(getMainLooper()).idle();
        return send;
    }

    private void pick(SendImages send, int count) throws IOException {
        send.findViewById(R.id.selectImagesButton).performClick();
        // The first URI starts the ClipData and images 2 to count are added, so count files in
        // all, of widths 1 to count.
        ClipData picked = ClipData.newRawUri("", Uri.fromFile(image(1)));
        for (int i = 2; i <= count; i++) {
            picked.addItem(new ClipData.Item(Uri.fromFile(image(i))));
        }
        Intent result = new Intent();
        result.setClipData(picked);
        // Answers the picker intent that the select button started, as a multi-pick result.
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
    }

    private File image(int width) throws IOException {
        File file = new File(app.getCacheDir(), width + ".png");
        // A width-by-1 RGB PNG whose pixels are all zero; different widths give different bytes,
        // so uploads can be told apart.
        ImageIO.write(new BufferedImage(width, 1, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static Object read(String path) {
        Object[] value = new Object[1];
        // The listener stays registered after this; value holds whatever the last delivered call
        // carried once idle returns.
        FirebaseDatabase.getInstance().getReference().child(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(getMainLooper()).idle();
        return value[0];
    }
}
