#!/usr/bin/python3
"""Writes src/main/assets/NotoColorEmojiCompat.ttf, the emoji font that the emoji2-bundled stand-in
(stubs/.../androidx/emoji2/bundled/BundledEmojiCompatConfig.java) hands to EmojiCompat.

The real emoji2-bundled library (not served by any registry here) ships Noto Color Emoji with EmojiCompat
metadata. This makes a small font of the same form from Debian's fonts-noto-color-emoji (Open Font License):
the emoji below are kept (subset with fontTools, python3-fonttools), each is also mapped from a private-use
code point (U+F0000 + its index), which EmojiCompat draws, and the OpenType 'meta' table gets an 'Emji' entry:
the flatbuffer MetadataList {version, list: [MetadataItem {id, emojiStyle, sdkAdded, compatAdded, width,
height, codepoints}], sourceSha} that androidx.emoji2.text.MetadataListReader reads.

    apt-get install fonts-noto-color-emoji python3-fonttools
    /usr/bin/python3 tools/emoji_compat_font.py
"""
import struct
import sys

from fontTools import subset
from fontTools.ttLib import TTFont, newTable
from fontTools.ttLib.tables._c_m_a_p import CmapSubtable

SOURCE = "/usr/share/fonts/truetype/noto/NotoColorEmoji.ttf"
TARGET = "src/main/assets/NotoColorEmojiCompat.ttf"
# Single-code-point emoji: the app's reaction set, the feed's reactions and common football ones.
EMOJI = "👍 👎 ❤ 👏 💡 😔 🔥 😂 😮 😢 😡 😍 🙌 💪 🎉 ⚽ 🏆 🔴 ⚪ 👀 🙏 😀"
PUA = 0xF0000
# Of those, the ones whose default presentation is text: replaced only when followed by U+FE0F.
TEXT_DEFAULT = {0x2764}


def flatbuffer(items, version=1, sha=b""):
    """MetadataList as a little-endian flatbuffer; every offset points forward."""
    out = bytearray(4)  # root uoffset, patched below
    patches = []  # (slot, target name)
    where = {}

    def align(n):
        while len(out) % n:
            out.append(0)

    def table(name, fields):
        # fields: list of (kind, value) in vtable order; kind i=int32, b=bool, h=int16, o=offset
        layout, size = [], 4
        for order in ("i", "o", "h", "b"):  # widest first keeps each field aligned
            for index, (kind, value) in enumerate(fields):
                if kind == order:
                    width = {"i": 4, "o": 4, "h": 2, "b": 1}[kind]
                    layout.append((index, kind, value, size))
                    size += width
        size = (size + 3) // 4 * 4
        align(2)
        vtable = len(out)
        offsets = [0] * len(fields)
        for index, _, _, at in layout:
            offsets[index] = at
        out.extend(struct.pack("<HH", 4 + 2 * len(fields), size))
        out.extend(struct.pack("<%dH" % len(fields), *offsets))
        align(4)
        start = len(out)
        where[name] = start
        body = bytearray(size)
        struct.pack_into("<i", body, 0, start - vtable)
        for _, kind, value, at in layout:
            if kind == "i":
                struct.pack_into("<i", body, at, value)
            elif kind == "h":
                struct.pack_into("<h", body, at, value)
            elif kind == "b":
                body[at] = 1 if value else 0
            else:
                patches.append((start + at, value))
        out.extend(body)

    def vector(name, fmt, values):
        align(4)
        where[name] = len(out)
        out.extend(struct.pack("<I", len(values)))
        for value in values:
            if fmt == "o":
                patches.append((len(out), value))
                out.extend(b"\0\0\0\0")
            else:
                out.extend(struct.pack("<" + fmt, value))

    table("list", [("i", version), ("o", "items"), ("o", "sha")])
    patches.append((0, "list"))
    vector("items", "o", ["item%d" % i for i in range(len(items))])
    for i, item in enumerate(items):
        table("item%d" % i, [("i", item["id"]), ("b", item["emojiStyle"]), ("h", item["sdkAdded"]),
                             ("h", item["compatAdded"]), ("h", item["width"]), ("h", item["height"]),
                             ("o", "cp%d" % i)])
        vector("cp%d" % i, "i", item["codepoints"])
    align(4)
    where["sha"] = len(out)
    out.extend(struct.pack("<I", len(sha)) + sha + b"\0")
    align(4)
    for slot, name in patches:
        struct.pack_into("<I", out, slot, where[name] - slot)
    return bytes(out)


def main():
    points = [ord(e) for e in EMOJI.split()]
    font = TTFont(SOURCE)
    options = subset.Options()
    options.layout_features = []
    options.name_IDs = ["*"]
    subsetter = subset.Subsetter(options)
    subsetter.populate(unicodes=points)
    subsetter.subset(font)
    cmap = font.getBestCmap()
    missing = [hex(p) for p in points if p not in cmap]
    if missing:
        sys.exit("not in the source font: %s" % missing)

    mapping = dict(cmap)
    items = []
    ascent, descent = font["hhea"].ascent, font["hhea"].descent
    for index, point in enumerate(points):
        glyph = cmap[point]
        mapping[PUA + index] = glyph
        items.append({
            "id": PUA + index,
            "emojiStyle": point not in TEXT_DEFAULT,
            "sdkAdded": 0,
            "compatAdded": 1,
            "width": font["hmtx"][glyph][0],
            "height": ascent - descent,
            "codepoints": [point],
        })
    tables = []
    for platform, encoding, fmt in ((0, 4, 12), (3, 10, 12), (3, 1, 4)):
        table = CmapSubtable.newSubtable(fmt)
        table.platformID, table.platEncID, table.language = platform, encoding, 0
        table.cmap = {p: g for p, g in mapping.items() if fmt == 12 or p <= 0xFFFF}
        tables.append(table)
    font["cmap"].tables = tables

    meta = newTable("meta")
    meta.data = {"Emji": flatbuffer(items)}
    font["meta"] = meta
    font.save(TARGET)
    print("%s: %d emoji" % (TARGET, len(items)))


if __name__ == "__main__":
    main()
