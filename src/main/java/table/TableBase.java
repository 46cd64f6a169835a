/*
 * Reads a table laid out in a ByteBuffer. init finds the table's vtable by subtracting the int
 * stored at the table offset and takes the vtable's size from its first short; getFieldOffset then
 * looks up entries inside it. A null buffer zeroes every position. Building any subclass creates
 * the shared Holder instance if none exists yet.
 */
package table;

import support.Holder;

import java.nio.ByteBuffer;

public abstract class TableBase {
	public ByteBuffer buffer;
	public int offset;
	public int vtableSize;
	public int vtableStart;

	public TableBase() {
		if (Holder.instance == null) {
			Holder.instance = new Holder();
		}
	}

	// Reads the vtable entry at the given byte offset; entries past the vtable read as 0.
	public final int getFieldOffset(int fieldIndex) {
		if (fieldIndex >= this.vtableSize) {
			return 0;
		}
		return this.buffer.getShort(this.vtableStart + fieldIndex);
	}
	
	public final void init(int offset, ByteBuffer buf) {
		this.buffer = buf;
		if (buf != null) {
			this.offset = offset;
			int i = offset;
			ByteBuffer byteBuffer = buf;

			int offsetToVtable = byteBuffer.getInt(i);

			// Example: a table at 100 that stores 12 puts its vtable at 88, while a negative
			// stored value puts the vtable after the table.
			this.vtableStart = i - offsetToVtable;
			this.vtableSize = this.buffer.getShort(this.vtableStart);
			return;
		}
		this.offset = 0;
		this.vtableSize = 0;
		this.vtableStart = 0;
	}
}
