/*
 * Rewrites an apk in place: main streams every zip entry, hands resources.arsc to table and each
 * binary XML (chunk type 0x0003) to xml, and writes all entries to a .swapped file that then
 * replaces the original. Every edit goes through swapAt, which trades type 0x01 and 0x03 in
 * package 0x7f ids; value applies it to a Res_value. table also renumbers and reorders type chunks
 * and returns a new array, while xml patches the wrapped array itself.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.*;
import java.util.zip.*;

/**
 * Build step, run by tools/resources.sh as {@code java tools/SwapTypes.java resources.apk}. aapt v1
 * gives resource type 0x01 to attr only, where R.java gives it to anim and 0x03 to attr; the apk is
 * linked with the two traded, and this trades types 0x01 and 0x03 back: in resources.arsc the type
 * ids, the order of the type names and every reference; in each compiled XML its resource map and
 * attribute values.
 */
public class SwapTypes {

    public static void main(String[] args) throws IOException {
        // Output goes to a separate file, so a failure before the rename leaves the original apk
        // as it was.
        File apk = new File(args[0]), swapped = new File(args[0] + ".swapped");
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(apk));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(swapped))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                // The buffer wraps data without copying, so edits made by xml land in the bytes
                // written below.
                byte[] data = in.readAllBytes();
                ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (entry.getName().equals("resources.arsc")) {
                    data = table(buffer);
                } else if (entry.getName().endsWith(".xml") && buffer.getShort(0) == 0x0003) {
                    xml(buffer);
                }
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(data);
            }
        }
        if (!swapped.renameTo(apk)) throw new IOException("cannot replace " + apk);
    }

    static void swapAt(ByteBuffer buffer, int at) {
        // Only package 0x7f ids of type 0x01 or 0x03 change, keeping the entry index: 0x7f010005
        // becomes 0x7f030005 and back, while 0x0101xxxx passes unchanged.
        int id = buffer.getInt(at), type = id & 0xffff0000;
        buffer.putInt(at, type == 0x7f010000 ? id + 0x20000 : type == 0x7f030000 ? id - 0x20000 : id);
    }

    /** A Res_value: size, res0, dataType, data. Only references and attributes hold ids. */
    static void value(ByteBuffer buffer, int at) {
        // 0x01 is a reference and 0x02 an attribute; the id is the data word four bytes further
        // on.
        int dataType = buffer.get(at + 3);
        if (dataType == 0x01 || dataType == 0x02) swapAt(buffer, at + 4);
    }

    static byte[] table(ByteBuffer buffer) {
        // The table header size leads to the global string pool, and adding that pool's size gives
        // the package chunk, whose size bounds the scan.
        int pkg = buffer.getShort(2);
        pkg += buffer.getInt(pkg + 4);
        int end = pkg + buffer.getInt(pkg + 4);
        // The type names are read by index, type id - 1: trade the offsets of names 0 and 2.
        int typeNames = pkg + buffer.getInt(pkg + 268);
        // The offsets array follows the pool header, so entries 0 and 2 name type ids 1 and 3.
        int offsets = typeNames + buffer.getShort(typeNames + 2);
        int first = buffer.getInt(offsets);
        buffer.putInt(offsets, buffer.getInt(offsets + 8));
        buffer.putInt(offsets + 8, first);
        // Type-spec and type chunks follow the key pool up to the package end; each holds its type
        // id at byte 8.
        int keyNames = pkg + buffer.getInt(pkg + 276);
        int start = keyNames + buffer.getInt(keyNames + 4);
        List<int[]> chunks = new ArrayList<>();
        for (int chunk = start; chunk < end; chunk += buffer.getInt(chunk + 4)) {
            int id = buffer.get(chunk + 8) & 0xff;
            id = id == 1 ? 3 : id == 3 ? 1 : id;
            buffer.put(chunk + 8, (byte) id);
            if (buffer.getShort(chunk) == 0x0201) type(buffer, chunk);
            chunks.add(new int[] {chunk, buffer.getInt(chunk + 4), id});
        }
        // Type chunks stay in ascending id order.
        chunks.sort(Comparator.comparingInt(chunk -> chunk[2]));
        // List.sort is stable, so a type-spec chunk stays before its type chunks; the patched
        // chunks are packed back from start into the clone.
        byte[] table = buffer.array().clone();
        for (int[] chunk : chunks) {
            System.arraycopy(buffer.array(), chunk[0], table, start, chunk[1]);
            start += chunk[1];
        }
        return table;
    }

    static void type(ByteBuffer buffer, int chunk) {
        int count = buffer.getInt(chunk + 12);
        // entriesStart is relative to the chunk, and an offset of -1 marks an absent entry.
        int offsets = chunk + buffer.getShort(chunk + 2), entries = chunk + buffer.getInt(chunk + 16);
        for (int i = 0; i < count; i++) {
            int offset = buffer.getInt(offsets + 4 * i);
            if (offset == -1) continue;
            int entry = entries + offset, size = buffer.getShort(entry);
            if ((buffer.getShort(entry + 2) & 0x0001) == 0) {
                value(buffer, entry + size);
                continue;
            }
            // A bag: its parent, then name and value of each item.
            swapAt(buffer, entry + 8);
            // Each 12-byte item is a name id and a Res_value; the count sits after the parent.
            for (int item = entry + size, n = buffer.getInt(entry + 12); n > 0; n--, item += 12) {
                swapAt(buffer, item);
                value(buffer, item + 4);
            }
        }
    }

    static void xml(ByteBuffer buffer) {
        // 0x0180 is the resource map, ids after an 8-byte header; 0x0102 starts an element.
        for (int chunk = buffer.getShort(2); chunk < buffer.limit(); chunk += buffer.getInt(chunk + 4)) {
            int type = buffer.getShort(chunk);
            if (type == 0x0180) {
                for (int at = chunk + 8; at < chunk + buffer.getInt(chunk + 4); at += 4) swapAt(buffer, at);
            } else if (type == 0x0102) {
                int element = chunk + buffer.getShort(chunk + 2);
                // Each attribute's typed value comes 12 bytes in, after namespace, name and raw
                // value.
                int attributes = element + buffer.getShort(element + 8), size = buffer.getShort(element + 10);
                for (int i = 0; i < buffer.getShort(element + 12); i++) value(buffer, attributes + i * size + 12);
            }
        }
    }
}
