package standin;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-ins in stubs/, not of the product: the stand-ins for the native game and the
 * outside SDKs report what reaches them here, one printed line each, kept in order for tests.
 */
public final class Trace {
    public static final List<String> lines = new ArrayList<>();

    private Trace() {
    }

    /** Prints and keeps "who <- call(arg, ...)". */
    public static void add(String who, String call, Object... args) {
        StringBuilder line = new StringBuilder(who).append(" <- ").append(call).append('(');
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            line.append(i > 0 ? ", " : "").append(arg instanceof Object[] ? java.util.Arrays.toString((Object[]) arg) : arg);
        }
        lines.add(line.append(')').toString());
        System.out.println(lines.get(lines.size() - 1));
    }
}
