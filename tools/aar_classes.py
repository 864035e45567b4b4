#!/usr/bin/env python3
"""Build-time: unzip classes.jar and libs/*.jar of every .aar in AARS_DIR into OUT_DIR (a class folder).
usage: aar_classes.py AARS_DIR OUT_DIR"""
import io, os, shutil, sys, zipfile

aars, out = sys.argv[1], sys.argv[2]
stamp = os.path.join(out, ".aar-classes")
names = sorted(f for f in os.listdir(aars) if f.endswith(".aar")) if os.path.isdir(aars) else []
if os.path.exists(stamp) and open(stamp).read() == "\n".join(names):
    sys.exit(0)
shutil.rmtree(out, ignore_errors=True)  # the AAR set changed: drop the classes of the old one


def explode(jar):
    for info in jar.infolist():
        n = info.filename
        if info.is_dir() or n.endswith("module-info.class") or n == "META-INF/MANIFEST.MF" \
                or n.startswith("META-INF/") and n.rsplit(".", 1)[-1] in ("SF", "RSA", "DSA"):
            continue
        dest = os.path.join(out, n)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        with open(dest, "wb") as f:
            f.write(jar.read(info))


for name in names:
    with zipfile.ZipFile(os.path.join(aars, name)) as aar:
        for n in aar.namelist():
            if n == "classes.jar" or n.startswith("libs/") and n.endswith(".jar"):
                explode(zipfile.ZipFile(io.BytesIO(aar.read(n))))
os.makedirs(out, exist_ok=True)
open(stamp, "w").write("\n".join(names))
print(f"aar_classes: {len(names)} AARs -> {out}")
