package io.teldalio.common.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Captures T from a subclass's generic superclass, for Gson. */
public abstract class TypeToken<T> {
  private final Type type;

  protected TypeToken() {
    type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
  }

  public Type getType() {
    return type;
  }
}
