/*
 * An immutable name and value pair, equal to another Header only of the exact same class whose two
 * strings match under the null-tolerant TextUtils.equals.
 */
package network;

import text.StringUtils;

import android.text.TextUtils;

public final class Header {
    public final String name;
    public final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Header.class != obj.getClass()) {
            return false;
        }
        Header header = (Header) obj;
        if (!TextUtils.equals(this.name, header.name) || !TextUtils.equals(this.value, header.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes the name hash times 31 plus the value hash; unlike equals, a null name or value
        // throws NullPointerException here.
        return this.value.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Header[name=");
        sb.append(this.name);
        sb.append(",value=");
        // Produces text in the form Header[name=N,value=V].
        return StringUtils.concat(sb, this.value, "]");
    }
}
