package compat;

public final class ColorResolver {
    public static int getColor(android.content.Context context, int id) {
        return context.getColor(id);
    }
}
