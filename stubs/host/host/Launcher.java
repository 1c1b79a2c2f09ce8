package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.belvirex.FruitSlots.FruitSlots;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, standing in for the device and for the native game's calls: brings FruitSlots up
 * with Robolectric, with PlayStore as the device's store, runs the lines of the file named by
 * -Dcalls and prints what came of each. A line is a bridge call, "Class.method arg ..." (a quoted
 * argument may hold spaces, a String[] is a comma list, calls split by " ; " run before the UI
 * thread does), or the player's "press positive", "press negative", "back", "result ok" or
 * "result cancel" (answering the last activity started for a result). At the end the activity
 * is paused, stopped and destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    private static final Pattern ARGUMENT = Pattern.compile("\"([^\"]*)\"|(\\S+)");

    private FruitSlots activity;
    private PlayStore store;
    private final List<Dialog> showing = new ArrayList<>();
    private int dialogs;
    private int toasts;
    private int broadcasts;
    private String banner;
    private boolean finishing;
    private Object forResult;
    private ShadowActivity.IntentSenderRequest purchaseScreen;

    public static void main(String[] args) {
        List<Failure> failures = new JUnitCore().run(Launcher.class).getFailures();
        for (Failure failure : failures) {
            System.err.println(failure.getTrace());
        }
        System.exit(failures.isEmpty() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        store = PlayStore.install();
        ActivityController<FruitSlots> controller = Robolectric.buildActivity(FruitSlots.class).setup();
        activity = controller.get();
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        int[] sizes = ((Cocos2dxGLSurfaceView) content).configSizes;
        System.out.println("FruitSlots is resumed; GL view: red " + sizes[0] + ", green " + sizes[1] + ", blue " + sizes[2]
                + ", alpha " + sizes[3] + ", depth " + sizes[4] + ", stencil " + sizes[5]);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
                System.out.println("> " + line.trim());
                try {
                    run(line.trim());
                } catch (Exception e) {
                    System.out.println("error: " + (e.getCause() != null ? e.getCause() : e));
                }
                shadowOf(Looper.getMainLooper()).idle();
                report();
            }
        }
        System.out.println("> pause, stop, destroy");
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        report();
    }

    private void run(String line) throws Exception {
        if (line.startsWith("press ")) {
            if (showing.isEmpty()) {
                throw new IllegalStateException("no dialog is showing");
            }
            AlertDialog dialog = (AlertDialog) showing.get(showing.size() - 1);
            dialog.getButton(line.endsWith("positive") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        } else if (line.equals("back")) {
            if (!showing.isEmpty()) {
                showing.get(showing.size() - 1).onBackPressed();
            } else {
                activity.onBackPressed();
            }
        } else if (line.startsWith("result ")) {
            if (forResult instanceof ShadowActivity.IntentSenderRequest) {
                store.answer(activity);
            } else {
                shadowOf(activity).receiveResult((Intent) forResult, line.endsWith("ok") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
            }
        } else {
            for (String call : line.split(" ; ")) {
                List<String> words = new ArrayList<>();
                for (Matcher m = ARGUMENT.matcher(call); m.find();) {
                    words.add(m.group(1) != null ? m.group(1) : m.group(2));
                }
                call(words.get(0), words.subList(1, words.size()));
            }
        }
    }

    /** Calls the public static bridge method, trying the overloads with fewer text parameters first. */
    private static void call(String name, List<String> words) throws Exception {
        int dot = name.indexOf('.');
        List<Method> overloads = new ArrayList<>();
        for (Method method : Class.forName("com.belvirex.FruitSlots." + name.substring(0, dot)).getMethods()) {
            if (method.getName().equals(name.substring(dot + 1)) && method.getParameterCount() == words.size()) {
                overloads.add(method);
            }
        }
        overloads.sort(Comparator.comparingLong(m -> Arrays.stream(m.getParameterTypes()).filter(t -> t.getName().contains("String")).count()));
        for (Method method : overloads) {
            Object[] args = new Object[words.size()];
            try {
                for (int i = 0; i < args.length; i++) {
                    args[i] = convert(method.getParameterTypes()[i], words.get(i));
                }
            } catch (NumberFormatException e) {
                continue;
            }
            Object result = method.invoke(null, args);
            if (method.getReturnType() != void.class) {
                System.out.println("= " + (result instanceof Object[] ? Arrays.toString((Object[]) result) : result));
            }
            return;
        }
        throw new IllegalArgumentException("no bridge method " + name + " for " + words);
    }

    private static Object convert(Class<?> type, String word) {
        if (type == int.class) {
            return Integer.parseInt(word);
        } else if (type == float.class) {
            return Float.parseFloat(word);
        } else if (type == double.class) {
            return Double.parseDouble(word);
        } else if (type == boolean.class) {
            if (!word.equals("true") && !word.equals("false")) {
                throw new NumberFormatException(word);
            }
            return Boolean.parseBoolean(word);
        }
        return type == String[].class ? word.split(",") : word;
    }

    /** Prints what the last line brought about, beside the stand-ins' own lines. */
    private void report() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (; dialogs < shown.size(); dialogs++) {
            showing.add(shown.get(dialogs));
            System.out.println("dialog: " + describe(shown.get(dialogs)));
        }
        for (Dialog dialog : new ArrayList<>(showing)) {
            if (!dialog.isShowing()) {
                showing.remove(dialog);
                System.out.println("closed: " + describe(dialog));
            }
        }
        for (; toasts < ShadowToast.shownToastCount(); toasts++) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (; broadcasts < sent.size(); broadcasts++) {
            System.out.println("broadcast: " + describe(sent.get(broadcasts)));
        }
        List<String> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;) {
            started.add(0, "started: " + describe(intent));
        }
        started.forEach(System.out::println);
        ShadowActivity.IntentForResult latest = shadowOf(activity).getNextStartedActivityForResult();
        if (latest != null) {
            forResult = latest.intent;
            while (shadowOf(activity).getNextStartedActivityForResult() != null) {
                continue;
            }
        }
        if (shadowOf(activity).getLastIntentSenderRequest() != purchaseScreen) {
            purchaseScreen = shadowOf(activity).getLastIntentSenderRequest();
            forResult = purchaseScreen;
        }
        View container = activity.findViewById(1000);
        String now = container == null ? null : ((ViewGroup) container).getChildAt(0).getVisibility() == View.VISIBLE
                ? "on screen, top padding " + container.getPaddingTop() : "hidden";
        if (now != null && !now.equals(banner)) {
            System.out.println("banner: " + now);
        }
        banner = now;
        if (activity.isFinishing() && !finishing) {
            finishing = true;
            System.out.println("activity: finishing");
        }
    }

    private static String describe(Dialog dialog) {
        if (!(dialog instanceof AlertDialog)) {
            return String.valueOf(((ShadowDialog) Shadow.extract(dialog)).getTitle());
        }
        ShadowAlertDialog alert = Shadow.extract(dialog);
        StringBuilder text = new StringBuilder((TextUtils.isEmpty(alert.getTitle()) ? "" : alert.getTitle() + " | ") + alert.getMessage());
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            if (((AlertDialog) dialog).getButton(which) != null && ((AlertDialog) dialog).getButton(which).getText().length() > 0) {
                text.append(" | ").append(((AlertDialog) dialog).getButton(which).getText());
            }
        }
        return text.toString();
    }

    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder(String.valueOf(intent.getAction()));
        text.append(intent.getData() != null ? " " + intent.getData() : "").append(intent.getType() != null ? " type=" + intent.getType() : "");
        Bundle extras = intent.getExtras();
        for (String key : extras == null ? new TreeSet<String>() : new TreeSet<>(extras.keySet())) {
            Object value = extras.get(key);
            text.append(' ').append(key.replace("android.intent.extra.", "")).append('=').append(value instanceof Intent
                    ? "[" + describe((Intent) value) + "]" : value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
        }
        return text.toString();
    }
}
