// Stand-in for BlockPos (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.core;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public class BlockPos extends Vec3i {
    public static final Codec<BlockPos> f_121852_ = Codec.INT.listOf().comapFlatMap(
            l -> l.size() == 3 ? com.mojang.serialization.DataResult.success(new BlockPos(l.get(0), l.get(1), l.get(2)))
                    : com.mojang.serialization.DataResult.error(() -> "Expected 3 ints, got " + l),
            p -> List.of(p.m_123341_(), p.m_123342_(), p.m_123343_()));
    public static final Codec<BlockPos> CODEC = f_121852_;
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);
    public static final BlockPos ZERO = f_121853_;

    public BlockPos(int x, int y, int z) { super(x, y, z); }

    public BlockPos(Vec3i v) { this(v.m_123341_(), v.m_123342_(), v.m_123343_()); }

    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public static long m_121882_(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL);
    }

    public long m_121878_() { return m_121882_(x, y, z); }

    public static BlockPos m_122022_(long v) {
        return new BlockPos((int) (v >> 38), (int) (v << 52 >> 52), (int) (v << 26 >> 38));
    }

    public BlockPos m_7949_() { return this; }

    @Override public BlockPos m_7918_(int dx, int dy, int dz) { return dx == 0 && dy == 0 && dz == 0 ? m_7949_() : new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos m_7918_(double dx, double dy, double dz) { return m_274561_(x + dx, y + dy, z + dz); }
    @Override public BlockPos m_121955_(Vec3i o) { return m_7918_(o.x, o.y, o.z); }
    @Override public BlockPos m_121996_(Vec3i o) { return m_7918_(-o.x, -o.y, -o.z); }
    @Override public BlockPos m_123315_(int s) { return new BlockPos(x * s, y * s, z * s); }
    @Override public BlockPos m_7494_() { return m_5484_(Direction.UP, 1); }
    @Override public BlockPos m_6630_(int n) { return m_5484_(Direction.UP, n); }
    @Override public BlockPos m_7495_() { return m_5484_(Direction.DOWN, 1); }
    @Override public BlockPos m_6625_(int n) { return m_5484_(Direction.DOWN, n); }
    public BlockPos m_122012_() { return m_5484_(Direction.NORTH, 1); }
    public BlockPos m_122019_() { return m_5484_(Direction.SOUTH, 1); }
    public BlockPos m_122024_() { return m_5484_(Direction.WEST, 1); }
    public BlockPos m_122029_() { return m_5484_(Direction.EAST, 1); }
    @Override public BlockPos m_121945_(Direction d) { return m_5484_(d, 1); }

    @Override
    public BlockPos m_5484_(Direction d, int n) {
        return n == 0 ? m_7949_() : new BlockPos(x + d.m_122429_() * n, y + d.m_122430_() * n, z + d.m_122431_() * n);
    }

    @Override
    public BlockPos m_119956_(Vec3i o) {
        return new BlockPos(y * o.z - z * o.y, z * o.x - x * o.z, x * o.y - y * o.x);
    }

    public BlockPos relative(Direction d) { return m_121945_(d); }

    /** betweenClosed: every position in the box, as fresh immutable positions. */
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        return m_121976_(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.min(a.z, b.z), Math.max(a.x, b.x), Math.max(a.y, b.y), Math.max(a.z, b.z));
    }

    public static Iterable<BlockPos> m_121976_(int x0, int y0, int z0, int x1, int y1, int z1) {
        // This stub builds the whole box into a list up front and returns a new position for each
        // cell, whereas vanilla walks the box lazily and hands back one mutable cursor that it
        // moves each step. A large box therefore costs memory here, but callers can keep the
        // positions they get without copying them.
        List<BlockPos> out = new ArrayList<>();
        for (int z = z0; z <= z1; z++) {
            for (int y = y0; y <= y1; y++) {
                for (int x = x0; x <= x1; x++) out.add(new BlockPos(x, y, z));
            }
        }
        return out;
    }

    public static Stream<BlockPos> m_121990_(BlockPos a, BlockPos b) {
        return StreamSupport.stream(m_121940_(a, b).spliterator(), false);
    }

    /** withinManhattan: positions around the center sorted by manhattan distance. */
    public static Iterable<BlockPos> m_121925_(BlockPos c, int rx, int ry, int rz) {
        // This stub collects the whole box, then sorts it by Manhattan distance; the sort is
        // stable, so equal distances keep the z, then y, then x order of the box walk. Vanilla
        // yields the positions lazily through a single reused mutable cursor, so the positions
        // given here are distinct objects where vanilla's are not.
        List<BlockPos> out = new ArrayList<>();
        m_121990_(c.m_7918_(-rx, -ry, -rz), c.m_7918_(rx, ry, rz)).forEach(out::add);
        out.sort((p, q) -> Integer.compare(p.m_123333_(c), q.m_123333_(c)));
        return out;
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() { this(0, 0, 0); }

        public MutableBlockPos(int x, int y, int z) { super(x, y, z); }

        public MutableBlockPos(double x, double y, double z) { this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

        public MutableBlockPos m_122178_(int nx, int ny, int nz) {
            this.x = nx;
            this.y = ny;
            this.z = nz;
            return this;
        }

        public MutableBlockPos m_122175_(Direction d, int n) { return m_122178_(x + d.m_122429_() * n, y + d.m_122430_() * n, z + d.m_122431_() * n); }

        public MutableBlockPos m_122184_(int dx, int dy, int dz) { return m_122178_(x + dx, y + dy, z + dz); }

        @Override
        public BlockPos m_7949_() { return new BlockPos(x, y, z); }
    }
}
