/*
 * Turns the loaded JSON text into a list of address nodes with Gson. It uses a type token so Gson
 * sees the full generic List type instead of a raw list.
 */
package com.app.base.widget.address;

import com.google.gson.Gson;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

public final class JsonToListMapper implements Function<String, List<AddressNode>> {
    public final AddressLoader loader;

    public JsonToListMapper(AddressLoader loader) {
        super();
        this.loader = loader;
    }

    @Override
    public List<AddressNode> apply(String json) {
        Objects.requireNonNull(loader);
        // 通过反射获取泛型类型列表
        Type type = new AddressListTypeToken(loader).getType();
        // 第二个参数即为 List 集合
        return new Gson().fromJson(json, type);
    }

}
