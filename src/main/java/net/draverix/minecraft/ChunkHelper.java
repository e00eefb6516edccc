package net.draverix.minecraft;

public class ChunkHelper {
	/** One long for a chunk column: x in the high half, z in the low half. */
	public static long calcChunkIndex(int x, int z) {
		return (long) x << 32 | (z & 0xFFFFFFFFL);
	}
}
