/*
 * Robolectric tests of the add-menu screen and the menu search screen, driven through real views:
 * tab titles are read from the indicator, pages are found among the activity's fragments, and rows
 * are tapped through their item_layout with the main looper idled around each tap. Selections are
 * checked against the menus stored in DBUtils and read back by type, so the tests also pin the
 * order and content of the stored list.
 */
package com.bribevex.jrzfxf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bribevex.jrzfxf.activity.AddMenuActivity;
import com.bribevex.jrzfxf.activity.MenuSearchActivity;
import com.bribevex.jrzfxf.fragment.FastEntranceFragment;
import com.bribevex.jrzfxf.fragment.InstalledAppFragment;
import com.bribevex.jrzfxf.fragment.ShortcutMenuFragment;
import com.bribevex.jrzfxf.utils.PanelSettingSPUtils;
import com.leon.base.model.FunctionMenu;
import com.leon.base.utils.DBUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddMenuTest extends AppTestCase {

    /** Three titled tabs; apps after the prompt; taps store and remove menus; leaving returns 9527. */
    @Test
    public void tabsSelectAndReturn() throws Exception {
        // Registers one package with the shadow package manager, so the installed-app list has
        // exactly one row once listing is allowed.
        install("com.example.notes", "记事本");
        AddMenuActivity activity = launch(AddMenuActivity.class);
        List<TextView> titles = new ArrayList<>();
        // The titles are SimplePagerTitleView instances nested inside the indicator, so a
        // recursive walk gathers them in view order.
        collectTitles(activity.findViewById(R.id.magic_indicator), titles);
        assertEquals("应用程序快捷开关快捷入口", "" + titles.get(0).getText() + titles.get(1).getText() + titles.get(2).getText());
        titles.get(2).performClick();
        // Clicking the third title moves the pager to index 2.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());

        View installed = page(activity, InstalledAppFragment.class);
        View ask = installed.findViewById(R.id.installed_app_btn);
        assertEquals(View.VISIBLE, ask.getVisibility());
        // The installed-app page shows a request button until listing apps is allowed; clicking it
        // opens the library's confirm dialog.
        ask.performClick();
        assertEquals("是否申请读取应用列表？", ((TextView) latestDialog().findViewById(com.leon.base.R.id.title_tv)).getText().toString());
        latestDialog().findViewById(com.leon.base.R.id.confirm_tv).performClick();
        RecyclerView apps = installed.findViewById(R.id.recycler_view);
        // The app list loads asynchronously, so waitFor polls until the one installed app appears.
        waitFor(() -> apps.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, ask.getVisibility());
        assertTrue(PanelSettingSPUtils.getInstance().getQueryAllPackagesPermission());

        tap(apps, 0);
        // The selected mark is identified by the resource its drawable was created from.
        assertEquals(R.mipmap.menu_selected, shadowOf(((ImageView) row(apps, 0).findViewById(R.id.select_iv)).getDrawable()).getCreatedFromResId());
        tap(page(activity, ShortcutMenuFragment.class).findViewById(R.id.recycler_view), 0);
        tap(page(activity, FastEntranceFragment.class).findViewById(R.id.recycler_view), 0);
        // Stored menus keep the order of selection: the app, then the first switch, then the first
        // entrance; unselecting the app removes only that entry.
        assertEquals("[记事本, 蓝牙, 支付宝扫一扫]", names());
        tap(apps, 0);
        assertEquals("[蓝牙, 支付宝扫一扫]", names());

        activity.findViewById(R.id.search_iv).performClick();
        assertEquals(MenuSearchActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Idling re-enables clicks before the back icon is tapped.
        idle();
        activity.findViewById(R.id.back_iv).performClick();
        assertTrue(activity.isFinishing());
        // Back finishes the screen with result code 9527.
        assertEquals(9527, shadowOf(activity).getResultCode());
    }

    /** Apps, switches and entrances are found by name, the match coloured; a tap selects and unselects. */
    @Test
    public void searchHighlightsAndSelects() throws Exception {
        // One installed label contains the search character, alongside built-in entries that also
        // contain it.
        install("com.example.scanner", "扫码枪");
        // Setting the stored permission flag up front lets the search include installed apps
        // without the dialog.
        PanelSettingSPUtils.getInstance().setQueryAllPackagesPermission(true);
        MenuSearchActivity activity = launch(MenuSearchActivity.class);
        EditText search = activity.findViewById(R.id.search_edt);
        RecyclerView results = activity.findViewById(R.id.recycler_view);
        search.setText("扫");
        // Results arrive asynchronously; three are expected, with the installed app listed first.
        waitFor(() -> results.getAdapter().getItemCount() == 3);
        assertEquals("[扫码枪, 支付宝扫一扫, 微信扫一扫]", shown(results));
        Spanned name = (Spanned) ((TextView) row(results, 1).findViewById(R.id.name_tv)).getText();
        // The first foreground span on a row's name covers exactly the matched text and uses the
        // colour 0xFF615CF4.
        ForegroundColorSpan mark = name.getSpans(0, name.length(), ForegroundColorSpan.class)[0];
        assertEquals("扫", name.subSequence(name.getSpanStart(mark), name.getSpanEnd(mark)).toString());
        assertEquals(0xFF615CF4, mark.getForegroundColor());

        tap(results, 0);
        tap(results, 2);
        // Row 0 is the app and row 2 is entrance 4, so both are stored; tapping row 2 again
        // unselects it.
        assertTrue(DBUtils.getInstance().isInstalledAppSelected("com.example.scanner"));
        assertTrue(DBUtils.getInstance().isFastEntranceSelected(4));
        tap(results, 2);
        assertFalse(DBUtils.getInstance().isFastEntranceSelected(4));

        // Lowercase "home" finds the Home key entry, so the match ignores ASCII case.
        search.setText("home");
        idle();
        assertEquals("[Home键]", shown(results));
        tap(results, 0);
        // Only the scanner app and the Home key remain stored, in the order they were selected.
        assertEquals("[扫码枪, Home键]", names());
    }

    /**
     * Builds a minimal PackageInfo whose label is a plain string, so it is read without any
     * resources.
     */
    private void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static void collectTitles(View view, List<TextView> titles) {
        if (view instanceof SimplePagerTitleView)
            titles.add((TextView) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTitles(((ViewGroup) view).getChildAt(i), titles);
    }

    /**
     * Returns the root view of the first attached fragment of the given type, failing the test
     * with the type's name when none matches.
     */
    private static View page(Activity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : ((AddMenuActivity) activity).getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment))
                return fragment.getView();
        throw new AssertionError(type.getSimpleName());
    }

    private static View row(RecyclerView recycler, int position) {
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Idling first settles pending layout and re-arms clicks; idling afterwards runs the work the
     * click posted.
     */
    private static void tap(RecyclerView recycler, int position) {
        idle();
        row(recycler, position).findViewById(R.id.item_layout).performClick();
        idle();
    }

    private static String shown(RecyclerView recycler) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++)
            names.add(((TextView) row(recycler, i).findViewById(R.id.name_tv)).getText().toString());
        return names.toString();
    }

    /**
     * Maps each stored menu to its display name by type: 1 is an installed app, 2 a shortcut menu,
     * and anything else a fast entrance.
     */
    private static String names() {
        List<String> names = new ArrayList<>();
        for (FunctionMenu menu : DBUtils.getInstance().functionMenuList())
            names.add(menu.getType() == 1 ? menu.getInstalledApp().getName()
                    : menu.getType() == 2 ? menu.getShortcutMenu().getName() : menu.getFastEntrance().getName());
        return names.toString();
    }
}
