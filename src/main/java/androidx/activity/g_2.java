package androidx.activity;

public final class g_2 {
    private g_2() {
    }

    public static String p(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
