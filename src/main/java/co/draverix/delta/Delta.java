package co.draverix.delta;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Path helpers of the delta tree: a path is its segments joined by dots, for example "a.b.c".
 */
public class Delta {

    public static String joinPath(String... path) {
        return joinPath(Arrays.asList(path));
    }

    public static String joinPath(List<String> path) {
        return TextUtils.join(".", path);
    }

    /**
     * Same dotted form as joinPath; callers name it a path or an urn.
     */
    public static String buildPath(String... path) {
        return joinPath(path);
    }

    public static String toUrn(String... path) {
        return joinPath(path);
    }

    public static String pathToUrn(List<String> path) {
        return joinPath(path);
    }

    public static String toPath(List<String> path) {
        return joinPath(path);
    }

    public static String[] splitPath(String path) {
        return path.split("\\.");
    }
}
