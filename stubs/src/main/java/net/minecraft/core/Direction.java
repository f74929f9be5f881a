// Stand-in for Direction (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

public enum Direction implements StringRepresentable {
    DOWN(0, 1, -1, "down", AxisDirection.NEGATIVE, Axis.Y, 0, -1, 0),
    UP(1, 0, -1, "up", AxisDirection.POSITIVE, Axis.Y, 0, 1, 0),
    NORTH(2, 3, 2, "north", AxisDirection.NEGATIVE, Axis.Z, 0, 0, -1),
    SOUTH(3, 2, 0, "south", AxisDirection.POSITIVE, Axis.Z, 0, 0, 1),
    WEST(4, 5, 1, "west", AxisDirection.NEGATIVE, Axis.X, -1, 0, 0),
    EAST(5, 4, 3, "east", AxisDirection.POSITIVE, Axis.X, 1, 0, 0);

    private static final Direction[] BY_3D = {DOWN, UP, NORTH, SOUTH, WEST, EAST};
    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    private final int data3d;
    private final int oppositeIndex;
    private final int data2d;
    private final String name;
    private final AxisDirection axisDirection;
    private final Axis axis;
    private final Vec3i normal;

    Direction(int data3d, int opposite, int data2d, String name, AxisDirection ad, Axis axis, int x, int y, int z) {
        this.data3d = data3d;
        this.oppositeIndex = opposite;
        this.data2d = data2d;
        this.name = name;
        this.axisDirection = ad;
        this.axis = axis;
        this.normal = new Vec3i(x, y, z);
    }

    public int m_122411_() { return data3d; }
    public Axis m_122434_() { return axis; }
    public Direction m_122424_() { return BY_3D[oppositeIndex]; }
    public int m_122429_() { return normal.m_123341_(); }
    public int m_122430_() { return normal.m_123342_(); }
    public int m_122431_() { return normal.m_123343_(); }

    public static Direction m_122407_(int v) { return BY_2D[Math.abs(v % BY_2D.length)]; }
    public static Direction m_122364_(double yRot) { return m_122407_((int) Math.floor(yRot / 90.0 + 0.5) & 3); }

    public static Direction m_122372_(double x, double y, double z) {
        // Starting the maximum at negative infinity makes a zero vector return DOWN, the first
        // value checked. Vanilla starts from Float.MIN_VALUE, which is positive, and works in
        // float, so a zero vector gives NORTH there.
        Direction best = NORTH;
        double max = Double.NEGATIVE_INFINITY;
        for (Direction d : values()) {
            double v = x * d.m_122429_() + y * d.m_122430_() + z * d.m_122431_();
            if (v > max) {
                max = v;
                best = d;
            }
        }
        return best;
    }

    @Override
    public String m_7912_() { return name; }

    @Override
    public String toString() { return name; }

    public enum AxisDirection {
        POSITIVE(1, "Towards positive"),
        NEGATIVE(-1, "Towards negative");

        private final int step;
        private final String name;

        AxisDirection(int step, String name) {
            this.step = step;
            this.name = name;
        }

        @Override
        public String toString() { return name; }
    }

    public enum Axis implements StringRepresentable, Predicate<Direction> {
        X("x") {
            @Override
            public int m_7863_(int x, int y, int z) { return x; }

            @Override
            public double m_6150_(double x, double y, double z) { return x; }
        },
        Y("y") {
            @Override
            public int m_7863_(int x, int y, int z) { return y; }

            @Override
            public double m_6150_(double x, double y, double z) { return y; }
        },
        Z("z") {
            @Override
            public int m_7863_(int x, int y, int z) { return z; }

            @Override
            public double m_6150_(double x, double y, double z) { return z; }
        };

        private final String name;

        Axis(String name) { this.name = name; }

        public abstract int m_7863_(int x, int y, int z);

        public abstract double m_6150_(double x, double y, double z);

        public boolean m_122479_() { return this != Y; }

        @Override
        public boolean test(Direction d) { return d != null && d.m_122434_() == this; }

        @Override
        public String m_7912_() { return name; }

        @Override
        public String toString() { return name; }
    }

    public enum Plane implements Iterable<Direction>, Predicate<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST),
        VERTICAL(UP, DOWN);

        private final List<Direction> faces;

        Plane(Direction... faces) { this.faces = List.of(faces); }

        @Override
        public boolean test(Direction d) { return d != null && faces.contains(d); }

        @Override
        public Iterator<Direction> iterator() { return faces.iterator(); }
    }
}
