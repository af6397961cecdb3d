package com.eldaria.management;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.concurrent.Callable;

import com.eldaria.management.base.App;
import com.eldaria.management.common.okhttp.OkHttpManage;
import com.eldaria.management.login.LoginActivity;
import com.eldaria.management.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Base of the app's tests: starts the back-end stand-in where server.ip points (before the app's
 * Constants read it), and waits for the app's replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {

    static {
        URI uri = URI.create(System.getProperty("server.ip"));
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(uri.getHost(), uri.getPort()), 500);
        } catch (Exception notRunning) {
            try {
                BackendServer.start(uri.getPort());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Each test is a fresh start of the app's process. */
    @Before
    public void freshProcess() {
        App.start = 1;
    }

    /**
     * The app's one HTTP client outlives a test: a request still under way would post its reply
     * into the next test, to a screen of this one.
     */
    @After
    public void finishRequests() {
        idleUntil(() -> runningRequests() == 0);
    }

    /** The app's requests still under way; a finished one has already posted its reply. */
    public static int runningRequests() throws ReflectiveOperationException {
        Field client = OkHttpManage.class.getDeclaredField("mClient");
        client.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) client.get(OkHttpManage.getInstance())).dispatcher();
        return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
    }

    /** Logs in from the launcher screen as a user does and returns the main screen it opens. */
    public static MainActivity logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.end_btn).performClick();
        idleUntil(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Starts the activity that the given one started last, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName()))
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the home page's menu entry of that name, scrolling the grid to it, and starts the screen it opens. */
    public static <T extends Activity> T openFromHome(MainActivity main, String entry, Class<T> type) {
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            idleUntil(() -> true);
            View row = grid.findViewHolderForAdapterPosition(i).itemView;
            if (entry.contentEquals(((TextView) row.findViewById(R.id.titleName)).getText())) {
                row.performClick();
                return next(main, type);
            }
        }
        throw new AssertionError("no home entry " + entry);
    }

    /** The list's row at the position, scrolled into view. */
    public static View row(ListView list, int position) {
        list.setSelection(position);
        idleUntil(() -> list.getFirstVisiblePosition() <= position && position <= list.getLastVisiblePosition());
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps the spinner and chooses the item at the position in its popup list, as a user does. */
    public static void pick(View spinner, int position) {
        spinner.performClick();
        choose(position);
    }

    /** Taps the spinner and chooses the item showing that text in its popup list. */
    public static void pick(View spinner, String item) {
        spinner.performClick();
        ListView popup = popup();
        for (int i = 0; i < popup.getCount(); i++)
            if (item.equals(String.valueOf(popup.getItemAtPosition(i)))) {
                choose(i);
                return;
            }
        throw new AssertionError("no spinner item " + item);
    }

    /** The list of the popup window shown last. */
    public static ListView popup() {
        return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void choose(int position) {
        ListView popup = popup();
        popup.performItemClick(popup.getAdapter().getView(position, null, popup), position, position);
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    public static void idleUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
                Thread.sleep(20);
            }
        } catch (AssertionError | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Every text the activity's window shows, one per line. */
    public static String screenText(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    /** Every text the view and its children show, one per line. */
    public static String screenText(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), sb);
    }
}
