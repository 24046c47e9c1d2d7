// Stand-in for the E4A runtime (the host app's own classes); not shipped in the library's jar.
package com.e4a.runtime.variants;

/**
 * One value with its type number: 1 boolean, 2 byte, 3 short, 4 int, 5 long, 6 float, 7 double,
 * 8 String, 9 Object.
 */
public class Variant {
    private final int type;
    private final Object value;

    public Variant(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public boolean getBoolean() {
        return (Boolean) value;
    }

    public byte getByte() {
        return (Byte) value;
    }

    public short getShort() {
        return (Short) value;
    }

    public int getInteger() {
        return (Integer) value;
    }

    public long getLong() {
        return (Long) value;
    }

    public float getSingle() {
        return (Float) value;
    }

    public double getDouble() {
        return (Double) value;
    }

    public String getString() {
        return (String) value;
    }

    public Object getObject() {
        return value;
    }
}
