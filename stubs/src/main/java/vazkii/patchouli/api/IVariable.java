// Stand-in for IVariable (Patchouli for Minecraft 1.20.1): only what the mod uses.
package vazkii.patchouli.api;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;

import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/** A page variable: a JSON value, plus (in this stand-in) the object it was made from. */
public interface IVariable {
    JsonElement unwrap();

    /** The object this variable was made from by from(), or null for plain JSON. */
    @Nullable
    Object source();

    default String asString() {
        return asString("");
    }

    default String asString(String def) {
        JsonElement e = unwrap();
        if (e == null || e.isJsonNull()) {
            return def;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    default Stream<IVariable> asStream() {
        List<IVariable> list = new ArrayList<>();
        Object src = source();
        // Variables made by wrapList come back here as the same objects, with their source kept,
        // while Patchouli's own IVariable has no source() and would rebuild each element from its
        // JSON.
        if (src instanceof List<?> vars) {
            for (Object o : vars) {
                list.add((IVariable) o);
            }
        } else if (unwrap().isJsonArray()) {
            for (JsonElement e : unwrap().getAsJsonArray()) {
                list.add(wrap(e));
            }
        }
        return list.stream();
    }

    default List<IVariable> asList() {
        return asStream().toList();
    }

    default boolean isEmpty() {
        JsonElement e = unwrap();
        return e == null || e.isJsonNull() || (e.isJsonArray() && e.getAsJsonArray().isEmpty()) || (e.isJsonPrimitive() && e.getAsString().isEmpty());
    }

    static IVariable wrap(@Nullable JsonElement elem) {
        return of(elem == null ? JsonNull.INSTANCE : elem, null);
    }

    static IVariable wrap(@Nullable String s) {
        return s == null ? empty() : wrap(new JsonPrimitive(s));
    }

    static IVariable wrapList(Iterable<IVariable> elems) {
        JsonArray array = new JsonArray();
        List<IVariable> vars = new ArrayList<>();
        for (IVariable v : elems) {
            array.add(v.unwrap());
            vars.add(v);
        }
        return of(array, List.copyOf(vars));
    }

    static IVariable empty() {
        return wrap(JsonNull.INSTANCE);
    }

    /** Serialises an object the way Patchouli does: stacks as "ns:id#count{nbt}", text as its string, ingredients as lists of stacks. */
    static IVariable from(@Nullable Object object) {
        if (object == null) {
            return empty();
        }
        if (object instanceof IVariable v) {
            return v;
        }
        if (object instanceof ItemStack stack) {
            return of(new JsonPrimitive(serializeStack(stack)), stack);
        }
        if (object instanceof ItemStack[] stacks) {
            return of(new JsonPrimitive(String.join(",", Stream.of(stacks).map(IVariable::serializeStack).toList())), stacks);
        }
        if (object instanceof Ingredient ingredient) {
            return of(new JsonPrimitive(String.join(",", Stream.of(ingredient.m_43908_()).map(IVariable::serializeStack).toList())), ingredient);
        }
        if (object instanceof Component text) {
            return of(new JsonPrimitive(text.getString()), text);
        }
        if (object instanceof String s) {
            return wrap(s);
        }
        if (object instanceof Number n) {
            return of(new JsonPrimitive(n), n);
        }
        if (object instanceof Boolean b) {
            return of(new JsonPrimitive(b), b);
        }
        if (object instanceof JsonElement e) {
            return wrap(e);
        }
        throw new IllegalArgumentException("Can't serialize " + object.getClass() + " into a Patchouli variable");
    }

    static String serializeStack(ItemStack stack) {
        StringBuilder sb = new StringBuilder(String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_())));
        if (stack.m_41613_() > 1) {
            sb.append('#').append(stack.m_41613_());
        }
        if (stack.m_41782_()) {
            sb.append(stack.m_41783_());
        }
        return sb.toString();
    }

    private static IVariable of(JsonElement json, @Nullable Object source) {
        return new IVariable() {
            @Override
            public JsonElement unwrap() {
                return json;
            }

            @Override
            public Object source() {
                return source;
            }

            @Override
            public String toString() {
                return json.toString();
            }
        };
    }
}
