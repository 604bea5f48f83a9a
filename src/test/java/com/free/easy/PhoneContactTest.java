/*
 * Robolectric tests for the dialer and the contact slots: keypad typing and calling, editing a
 * slot with an avatar from the picture selector, viewing, messaging, calling and removing a
 * contact, and reading stored JSON back. Contacts are JSON strings in SpUtils keyed by slot
 * number, and the home page's contact tiles mirror them, so several tests keep a MainActivity open
 * and poll its first fragment. Call permission is granted or denied through the shadow
 * application. tearDown destroys every opened activity and clears the static tile and fragment
 * collections.
 */
package com.free.easy;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.*;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.apps.FragmentTitlePagerAdapter;
import app.easy.config.AppConfig;
import com.free.easy.activity.*;
import com.free.easy.utils.SpUtils;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PhoneContactTest {
    final List<ActivityController<?>> opened = new ArrayList<>();

    <T extends Activity> T open(Class<T> cls, Intent intent) {
        opened.add(Robolectric.buildActivity(cls, intent).setup());
        idle();
        return cls.cast(opened.get(opened.size() - 1).get());
    }

    /**
     * Explicit intent carrying the slot number in the index extra.
     */
    static Intent at(Class<?> cls, int index) { return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("index", index); }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) { idle(); Thread.sleep(20); }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Exact-mode measure and layout (1 << 30 is MeasureSpec.EXACTLY) so holders get bound; 4000 px
     * keeps the tested rows on screen.
     */
    static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, 1 << 30), View.MeasureSpec.makeMeasureSpec(4000, 1 << 30));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static RecyclerView dialogRows() { return ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView); }

    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /**
     * Needs a MainActivity whose fragments exist; reads the first contact tile's title.
     */
    static String homeTile() {
        View page = ((Fragment) FragmentTitlePagerAdapter.fragments.get(0)).requireView();
        return ((TextView) row(page.findViewById(R.id.recyclerView), 0).findViewById(R.id.text_title)).getText().toString();
    }

    static void storeWang() { SpUtils.put("{\"name\":\"王芳\",\"phoneNumber\":\"13800138000\",\"icon\":\"\"}", "0"); }

    @After public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        AppConfig.appList.clear();
        FragmentTitlePagerAdapter.fragments.clear();
    }

    @Test public void dialer_typesDeletesAndCalls() {
        PhoneDialActivity a = open(PhoneDialActivity.class, null);
        // The dialer asks for CALL_PHONE as soon as it opens.
        assertArrayEquals(new String[]{CALL_PHONE}, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        RecyclerView keys = a.findViewById(R.id.recyclerView);
        // Deleting from an empty number leaves it empty.
        a.findViewById(R.id.img_del).performClick();
        assertEquals("", text(a, R.id.text_number));
        // Keys 9, 10 and 11 are 井, 0 and 星.
        for (int key : new int[]{0, 2, 9, 10, 11, 7}) row(keys, key).performClick();
        // Keys 0, 2, 9, 10, 11 and 7 typed 1, 3, #, 0, * and 8 (a key below 9 types the digit one
        // higher), and delete removes the trailing 8.
        a.findViewById(R.id.img_del).performClick();
        assertEquals("13#0*", text(a, R.id.text_number));
        shadowOf(a.getApplication()).grantPermissions(CALL_PHONE);
        a.findViewById(R.id.view_dial).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        // The number is the scheme-specific part of the ACTION_CALL intent's URI.
        assertEquals(Intent.ACTION_CALL + " 13#0*", call.getAction() + " " + call.getData().getSchemeSpecificPart());
    }

    @Test public void contactEdit_savesTypedContactWithPickedAvatar() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        // The home fragments must exist first, because the tile check after saving reads them.
        waitFor(() -> !FragmentTitlePagerAdapter.fragments.isEmpty());
        ContactEditActivity edit = open(ContactEditActivity.class, at(ContactEditActivity.class, 0));
        ((TextView) edit.findViewById(R.id.edit_name)).setText("王芳");
        ((TextView) edit.findViewById(R.id.edit_number)).setText("13800138000");
        // PictureSelector ignores a click within 600 ms of boot; Robolectric's clock starts near 0.
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        edit.findViewById(R.id.button_avatar).performClick();
        // Takes the dialog's second option, which sets up the selector whose result listener is
        // called below.
        row(dialogRows(), 1).performClick();
        File png = new File(edit.getCacheDir(), "pick.png");
        java.nio.file.Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setRealPath(png.getPath());
        // Hands the file to the selector's result listener, as a finished pick would.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener
                .onResult(new ArrayList<>(Collections.singletonList(media)));
        ImageView shown = edit.findViewById(R.id.img_avatar);
        // The saved avatar ends up at a path other than the picked file, and the image shows up
        // later, so poll until both hold.
        waitFor(() -> !edit.avatarPath.equals(png.getPath()) && shown.getDrawable() instanceof BitmapDrawable);
        String avatar = edit.avatarPath;
        assertTrue(shown.getDrawable() instanceof BitmapDrawable && new File(avatar).isFile());
        edit.findViewById(R.id.img_save).performClick();
        assertTrue(edit.isFinishing());
        // Saving puts the new avatar path into slot 0 and starts the contact view, opened next
        // with that intent.
        assertEquals(avatar, AppConfig.loadContact(0).getIcon());
        ContactActivity view = open(ContactActivity.class, shadowOf(edit).getNextStartedActivity());
        assertEquals("王芳 13800138000", text(view, R.id.text_name) + " " + text(view, R.id.text_number));
        waitFor(() -> "王芳".equals(homeTile()));

        // Saved with both fields empty, slot 1 reads 添加联系人 on the home page and opens the form.
        open(ContactEditActivity.class, at(ContactEditActivity.class, 1)).findViewById(R.id.img_save).performClick();
        // An empty form still stores a contact, with all three fields as empty strings.
        assertEquals("{\"icon\":\"\",\"name\":\"\",\"phoneNumber\":\"\"}", SpUtils.get("", "1"));
        RecyclerView tiles = ((Fragment) FragmentTitlePagerAdapter.fragments.get(0)).requireView().findViewById(R.id.recyclerView);
        assertEquals(main.getString(R.string.contact_item_name), ((TextView) row(tiles, 1).findViewById(R.id.text_title)).getText().toString());
        // Drops intents queued earlier so the next one comes from the tile tap.
        shadowOf(main).clearNextStartedActivities();
        row(tiles, 1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ContactEditActivity.class.getName() + " 1", next.getComponent().getClassName() + " " + next.getIntExtra("index", -1));
    }

    @Test public void contactView_smsCallAndRemove() throws Exception {
        storeWang();
        open(MainActivity.class, null);
        waitFor(() -> !FragmentTitlePagerAdapter.fragments.isEmpty() && "王芳".equals(homeTile()));
        ContactActivity a = open(ContactActivity.class, at(ContactActivity.class, 0));
        assertEquals("王芳", text(a, R.id.text_name));
        a.findViewById(R.id.sms_send).performClick();
        assertEquals("smsto:13800138000", shadowOf(a).getNextStartedActivity().getData().toString());
        shadowOf(a.getApplication()).grantPermissions(CALL_PHONE);
        a.findViewById(R.id.call).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:13800138000", call.getAction() + " " + call.getData());
        // The menu's second option removes the contact: the activity finishes, slot 0's name is
        // blank, and the home tile falls back to the placeholder text.
        a.findViewById(R.id.img_menu).performClick();
        row(dialogRows(), 1).performClick();
        assertTrue(a.isFinishing());
        assertEquals("", AppConfig.loadContact(0).getName());
        waitFor(() -> !"王芳".equals(homeTile()));
        assertEquals(a.getString(R.string.contact_item_name), homeTile());
    }

    @Test public void loadContact_blankOrBrokenJsonGivesEmptyContact() {
        // Whitespace only and a truncated object both read back as an empty name and number rather
        // than failing.
        for (String stored : new String[]{"  ", "{\"name\":"}) {
            SpUtils.put(stored, "3");
            assertEquals("", AppConfig.loadContact(3).getName() + AppConfig.loadContact(3).getPhoneNumber());
        }
        assertEquals("", text(open(ContactActivity.class, at(ContactActivity.class, 3)), R.id.text_name));
    }

    @Test public void contactView_newIntentShowsTheNewIndex() {
        storeWang();
        SpUtils.put("{\"name\":\"李明\",\"phoneNumber\":\"10086\"}", "1");
        ContactActivity a = open(ContactActivity.class, at(ContactActivity.class, 0));
        // The only open controller gets the new intent, and the same activity switches to slot 1.
        opened.get(0).newIntent(at(ContactActivity.class, 1));
        assertEquals("李明 10086", text(a, R.id.text_name) + " " + text(a, R.id.text_number));
    }

    @Test public void contactCall_askedThenDeniedNothing_askedThenGrantedCalls() {
        storeWang();
        // The first pass denies and the second grants, each on a freshly opened activity.
        for (boolean grant : new boolean[]{false, true}) {
            ContactActivity a = open(ContactActivity.class, at(ContactActivity.class, 0));
            a.findViewById(R.id.call).performClick();
            ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
            assertArrayEquals(new String[]{CALL_PHONE}, asked.requestedPermissions);
            if (grant) shadowOf(a.getApplication()).grantPermissions(CALL_PHONE);
            shadowOf(a).clearNextStartedActivities();
            // 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED.
            a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{grant ? 0 : -1});
            idle();
            if (grant) assertEquals(Intent.ACTION_CALL, shadowOf(a).getNextStartedActivity().getAction());
            // One call after a grant, none after a denial, and nothing queued beyond that.
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test public void contactEdit_clearButtonsFollowTheFields() {
        ContactEditActivity a = open(ContactEditActivity.class, at(ContactEditActivity.class, 1));
        // Pairs each field with its clear button, which is hidden while the field is empty and
        // shown once it has text; a tap empties the field and hides the button again.
        for (int[] f : new int[][]{{R.id.edit_name, R.id.img_del_name}, {R.id.edit_number, R.id.img_del_number}}) {
            assertEquals(View.GONE, a.findViewById(f[1]).getVisibility());
            ((TextView) a.findViewById(f[0])).setText("5");
            assertEquals(View.VISIBLE, a.findViewById(f[1]).getVisibility());
            a.findViewById(f[1]).performClick();
            assertEquals("", text(a, f[0]));
            assertEquals(View.GONE, a.findViewById(f[1]).getVisibility());
        }
    }
}
