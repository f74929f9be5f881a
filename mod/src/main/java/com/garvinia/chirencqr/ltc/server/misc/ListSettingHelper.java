/*
 * Uses reflection to collect the values of an object's own declared fields whose raw type is
 * RegistryObject and whose generic type name contains "Item". Superclass fields are not scanned.
 * Static fields declared on the class are included. Fields that cannot be read are printed and
 * skipped.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;

public class ListSettingHelper {
    public static List<RegistryObject<Item>> getItemList(Object obj) {
        List<RegistryObject<Item>> itemList = new ArrayList<>();  // 初始化列表

        // 获取所有字段
        Field[] fields = obj.getClass().getDeclaredFields();

        // 遍历所有字段
        for (Field field : fields) {
            // 检查字段类型是否为 RegistryObject 和泛型为 Item
            if (field.getType() == RegistryObject.class && field.getGenericType().getTypeName().contains("Item")) {
                // The "Item" test is a substring match on the full generic type name. For example,
                // a RegistryObject<BlockItem> field also qualifies.
                try {
                    field.setAccessible(true);  // 确保可以访问私有字段
                    Object fieldValue = field.get(obj);  // 获取字段的值

                    // A null field value fails instanceof and is left out of the list.
                    if (fieldValue instanceof RegistryObject) {
                        // This cast is unchecked. List order follows getDeclaredFields, which
                        // returns fields in no particular order.
                        itemList.add((RegistryObject<Item>) fieldValue);  // 添加到列表中
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();  // 处理异常
                }
            }
        }

        return itemList;  // 返回找到的字段值列表
    }
}
