// Stand-in for net.minecraft.world.level.block.state.properties.BlockStateProperties (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final DirectionProperty f_61372_ = DirectionProperty.m_61549_("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.UP, Direction.DOWN); // FACING
    /**
     * Values follow Direction's constant order after filtering, whereas the game builds this
     * property in north, east, south, west order.
     */
    public static final DirectionProperty f_61374_ = DirectionProperty.m_61546_("facing", d -> d.m_122434_() != Direction.Axis.Y); // HORIZONTAL_FACING
    public static final BooleanProperty f_61443_ = BooleanProperty.m_61465_("lit"); // LIT
    public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged"); // WATERLOGGED
    public static final BooleanProperty f_61446_ = BooleanProperty.m_61465_("open"); // OPEN
    public static final BooleanProperty f_61448_ = BooleanProperty.m_61465_("powered"); // POWERED
    public static final BooleanProperty f_61360_ = BooleanProperty.m_61465_("triggered"); // TRIGGERED
    public static final IntegerProperty f_61405_ = IntegerProperty.m_61631_("age", 0, 1); // AGE_1
    public static final IntegerProperty f_61407_ = IntegerProperty.m_61631_("age", 0, 3); // AGE_3
    public static final IntegerProperty f_61409_ = IntegerProperty.m_61631_("age", 0, 7); // AGE_7
    public static final IntegerProperty f_61418_ = IntegerProperty.m_61631_("level", 0, 8); // LEVEL_COMPOSTER
    public static final IntegerProperty f_61422_ = IntegerProperty.m_61631_("level", 0, 15); // LEVEL
    public static final IntegerProperty f_61419_ = IntegerProperty.m_61631_("moisture", 0, 7); // MOISTURE
    public static final EnumProperty<DoubleBlockHalf> f_61401_ = EnumProperty.m_61587_("half", DoubleBlockHalf.class); // DOUBLE_BLOCK_HALF
    public static final EnumProperty<Half> f_61402_ = EnumProperty.m_61587_("half", Half.class); // HALF
    public static final EnumProperty<DoorHingeSide> f_61394_ = EnumProperty.m_61587_("hinge", DoorHingeSide.class); // DOOR_HINGE
    public static final EnumProperty<SlabType> f_61397_ = EnumProperty.m_61587_("type", SlabType.class); // SLAB_TYPE
    public static final EnumProperty<StairsShape> f_61398_ = EnumProperty.m_61587_("shape", StairsShape.class); // STAIRS_SHAPE
}
