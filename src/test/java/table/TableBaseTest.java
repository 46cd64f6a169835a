/*
 * Checks how TableBase finds a little-endian vtable through the offset stored at the table start
 * and reads field offsets from it.
 */
package table;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

public class TableBaseTest {
    @Test
    public void vtableFieldOffsets() {
        ByteBuffer buffer = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort(0, (short) 8).putShort(2, (short) 8).putShort(4, (short) 4).putShort(6, (short) 0);
        buffer.putInt(8, 8).putInt(12, 42);
        TableBase table = new TableBase() {};
        table.init(8, buffer);
        // The int at 8 is 8, so the vtable starts at 8 - 8 = 0. Field 4 maps to 4, and position 8
        // + 4 = 12 holds 42.
        assertEquals(0, table.vtableStart);
        assertEquals(42, buffer.getInt(table.offset + table.getFieldOffset(4)));
        assertEquals(0, table.getFieldOffset(6));
        assertEquals(0, table.getFieldOffset(8));
        table.init(8, null);
        assertEquals(0, table.vtableSize + table.offset + table.vtableStart);
    }
}
