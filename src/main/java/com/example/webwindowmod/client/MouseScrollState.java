package com.example.webwindowmod.client;

/**
 * Gathers scroll amounts so they can be read once. add sums them, and each consume method returns
 * its axis total and resets it to zero. All three methods lock the class.
 */
public final class MouseScrollState {

    private static double vertical;
    private static double horizontal;

    private MouseScrollState() {
    }

    public static synchronized void add(double h, double v) {
        horizontal += h;
        vertical += v;
    }

    public static synchronized double consumeVertical() {
        double v = vertical;
        vertical = 0.0;
        return v;
    }

    public static synchronized double consumeHorizontal() {
        double h = horizontal;
        horizontal = 0.0;
        return h;
    }
}
