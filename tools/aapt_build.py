#!/usr/bin/env python3
"""Build-time resource step (Debian's aapt v1 against framework-res API 29).

usage: aapt_build.py ROOT TARGET
ROOT: the repo root (src/main/res, src/main/AndroidManifest.xml, src/main/assets, tools/own-r-packages.txt).
TARGET: the app module's target/ (AARs already copied to TARGET/aars).
Writes TARGET/resources.apk, TARGET/R.txt, TARGET/generated-sources/aapt (R of the app, of each library with an
R.txt, of each own package in tools/own-r-packages.txt) and
TARGET/test-classes/com/android/tools/test_config.properties for Robolectric.
Library res are filtered so aapt v1 takes them (see shared notes/build-recipe.md section 3).
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT, TARGET = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
PKG = "com.cylano.official"
FW = "/usr/share/android-framework-res/framework-res.apk"
A = "{http://schemas.android.com/apk/res/android}"
for p, u in (("android", A[1:-1]), ("app", "http://schemas.android.com/apk/res-auto"),
             ("tools", "http://schemas.android.com/tools"), ("aapt", "http://schemas.android.com/aapt"),
             ("xliff", "urn:oasis:names:tc:xliff:document:1.2")):
    ET.register_namespace(p, u)
RES, MANIFEST = os.path.join(ROOT, "src/main/res"), os.path.join(ROOT, "src/main/AndroidManifest.xml")
ASSETS = os.path.join(ROOT, "src/main/assets")
AARS, AAR_RES, GEN = os.path.join(TARGET, "aars"), os.path.join(TARGET, "aar-res"), os.path.join(TARGET, "generated-sources/aapt")
REF = re.compile(r"^[@?](\*?)android:(?:(\w+)/)?([\w.]+)$")


def framework_public():
    out = subprocess.run(["aapt", "dump", "resources", FW], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x\w+ android:(\w+/[\w.]+): flags=0x4", out))


def bad_ref(value, public, kind="attr"):
    """True if value points at a private or post-API-29 framework resource."""
    m = REF.match((value or "").strip())
    if not m:
        return False
    typ = m.group(2) or ("attr" if value.strip().startswith("?") else kind)
    return bool(m.group(1)) or f"{typ}/{m.group(3)}" not in public


def unpack_aars():
    """-> [(name, package, res dir or None, R.txt path or None)] for every AAR, unzipped into TARGET/aar."""
    libs = []
    old = lambda f: (f.startswith(("com.android.support.", "android.arch.")), f)
    for f in sorted(os.listdir(AARS), key=old) if os.path.isdir(AARS) else []:
        if not f.endswith(".aar"):
            continue
        name, dest = f[:-4], os.path.join(TARGET, "aar", f[:-4])
        if not os.path.isdir(dest):
            with zipfile.ZipFile(os.path.join(AARS, f)) as z:
                z.extractall(dest, [n for n in z.namelist() if n.startswith("res/") or n in ("R.txt", "AndroidManifest.xml")])
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(dest, "AndroidManifest.xml")).read()).group(1)
        res = os.path.join(dest, "res")
        rtxt = os.path.join(dest, "R.txt")
        libs.append((name, pkg, res if os.path.isdir(res) else None,
                     rtxt if os.path.exists(rtxt) and os.path.getsize(rtxt) else None))
    return libs


def fix_values(root, public, compat, lib, owner):
    for el in list(root):
        tag, name = el.tag, el.get("name", "")
        if tag in ("macro", "overlayable", "eat-comment") or not isinstance(tag, str):
            root.remove(el)
        elif tag == "attr" and owner.setdefault(name, lib) != lib:
            root.remove(el)  # an attr that a library earlier in the order defines (support 28 vs androidx)
        elif tag == "id":
            el.tag, el.text = "item", None
            el.set("type", "id")
        elif tag == "dimen" and (el.text or "").strip().endswith("%"):
            el.tag = "item"
            el.set("type", "dimen")
            el.set("format", "fraction")
        elif tag == "declare-styleable":
            seen = set()
            for at in list(el):
                an = at.get("name", "")
                if an in seen:
                    el.remove(at)
                    continue
                seen.add(an)
                if not an.startswith("android:") and (at.get("format") or len(at)) and owner.setdefault(an, lib) != lib:
                    at.attrib.pop("format", None)
                    for ch in list(at):
                        at.remove(ch)
                if an.startswith("android:"):
                    at.attrib.pop("format", None)
                    if f"attr/{an[8:]}" not in public:
                        at.set("name", "android_" + an[8:])
                        compat.add("android_" + an[8:])
                        seen.add(at.get("name"))
        elif tag == "style":
            parent = el.get("parent", "")
            if parent.startswith(("@android:", "android:", "@*android:")) and \
                    bad_ref("@" + parent.lstrip("@"), public, "style"):
                el.set("parent", "")
            for it in list(el):
                iname = it.get("name", "")
                if iname.startswith("*android:") or iname.startswith("android:") and f"attr/{iname[8:]}" not in public \
                        or bad_ref(it.text, public):
                    el.remove(it)
        elif bad_ref(el.text, public, tag if tag != "item" else el.get("type", "attr")):
            root.remove(el)
        elif tag in ("array", "string-array", "integer-array"):
            for it in list(el):
                if bad_ref(it.text, public):
                    el.remove(it)


def fix_xml(root, public):
    for el in root.iter():
        for k in list(el.attrib):
            v = el.attrib[k]
            if k.startswith(A) and f"attr/{k[len(A):]}" not in public or bad_ref(v, public):
                del el.attrib[k]
            elif v.startswith("@id/"):
                el.attrib[k] = "@+id/" + v[4:]


def filter_res(src, dest, public, compat, macros, owner):
    for d in sorted(os.listdir(src)):
        m = re.search(r"-v(\d+)(?:-|$)", d)
        # API 30+ values/drawables name attrs aapt v1 lacks; layouts keep (glance's -v31/-v33 ones are the
        # only such, and Glance picks them by SDK level: unknown android: attributes are stripped below).
        if m and int(m.group(1)) >= 30 and not d.startswith("layout"):
            continue
        os.makedirs(os.path.join(dest, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            s, t = os.path.join(src, d, f), os.path.join(dest, d, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s, t)
                continue
            text = open(s, encoding="utf-8").read()
            for _ in range(5):
                text = re.sub(r"@macro/([\w.]+)", lambda mm: macros.get(mm.group(1), mm.group(0)), text)
            root = ET.fromstring(text.encode("utf-8"))
            if d.startswith("values"):
                fix_values(root, public, compat, dest, owner)
            else:
                fix_xml(root, public)
            ET.ElementTree(root).write(t, encoding="utf-8", xml_declaration=True)


def read_rtxt(path):
    """R.txt -> {(type, name): (jtype, value)} in file order."""
    out = {}
    for line in open(path):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3])
    return out


def write_r(pkg, symbols, final):
    by_type = {}
    for (typ, name), (jt, _) in symbols.items():
        v = final.get((typ, name), (jt, "{ }" if jt == "int[]" else "0"))[1]
        by_type.setdefault(typ, []).append(f"    public static final {jt} {name} = {v};")
    body = "".join(f"  public static final class {t} {{\n" + "\n".join(ls) + "\n  }\n" for t, ls in sorted(by_type.items()))
    path = os.path.join(GEN, pkg.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write(f"/* Written by tools/aapt_build.py. */\npackage {pkg};\n\npublic final class R {{\n{body}}}\n")


def used_symbols(final):
    """(type, name) of R.type.name tokens in src/main/java that the merged resources have."""
    used = set()
    src = os.path.join(ROOT, "src/main/java")
    for d, _, files in os.walk(src):
        for f in files:
            if f.endswith((".kt", ".java")):
                used.update(re.findall(r"\bR\.(\w+)\.(\w+)", open(os.path.join(d, f), encoding="utf-8", errors="replace").read()))
    return {k: v for k, v in final.items() if k in used}


def sync_tree(src, dest):
    """Make dest equal src, rewriting only files whose content changed (keeps javac's and kotlinc's
    up-to-date checks working on warm builds)."""
    new = set()
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            new.add(rel)
            s, t = os.path.join(src, rel), os.path.join(dest, rel)
            data = open(s, "rb").read()
            if not os.path.exists(t) or open(t, "rb").read() != data:
                os.makedirs(os.path.dirname(t), exist_ok=True)
                open(t, "wb").write(data)
    for d, _, files in os.walk(dest):
        for f in files:
            if os.path.relpath(os.path.join(d, f), dest) not in new:
                os.remove(os.path.join(d, f))
    shutil.rmtree(src)


def main():
    global GEN
    gen_out, GEN = GEN, GEN + "-new"
    libs = unpack_aars()
    stamp_key = "layout-v30+ kept\n" + "\n".join(n for n, _, _, _ in libs)
    stamp = os.path.join(AAR_RES, ".stamp")
    public = framework_public()
    res_dirs = []
    if not (os.path.exists(stamp) and open(stamp).read() == stamp_key):
        shutil.rmtree(AAR_RES, ignore_errors=True)
        macros, compat, owner = {}, set(), {}
        for _, _, res, _ in libs:
            for d in os.listdir(res) if res else []:
                if d.startswith("values"):
                    for f in os.listdir(os.path.join(res, d)):
                        t = open(os.path.join(res, d, f), encoding="utf-8").read()
                        macros.update((m.group(1), m.group(2).strip()) for m in
                                      re.finditer(r'<macro name="([\w.]+)">([^<]*)</macro>', t))
        for name, _, res, _ in libs:
            if res:
                filter_res(res, os.path.join(AAR_RES, name), public, compat, macros, owner)
        os.makedirs(os.path.join(AAR_RES, "_compat/values"))
        open(os.path.join(AAR_RES, "_compat/values/attrs.xml"), "w").write(
            "<resources>\n" + "".join(f'  <attr name="{a}" format="reference|string|color|float|boolean|integer|dimension|fraction"/>\n'
                                      for a in sorted(compat)) + "</resources>\n")
        open(stamp, "w").write(stamp_key)
    for name, _, res, _ in libs:
        if res and os.path.isdir(os.path.join(AAR_RES, name)):
            res_dirs += ["-S", os.path.join(AAR_RES, name)]
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    apk = os.path.join(TARGET, "resources.apk")
    # aapt v1 has no "navigation" resource type: navigation graphs are packaged as xml resources (the
    # navigation library reads them with getXml) and R gets a navigation class with the same ids.
    app_res, nav_names = RES, []
    if os.path.isdir(os.path.join(RES, "navigation")):
        app_res = os.path.join(TARGET, "app-res")
        shutil.rmtree(app_res, ignore_errors=True)
        shutil.copytree(RES, app_res, ignore=shutil.ignore_patterns("navigation"))
        os.makedirs(os.path.join(app_res, "xml"), exist_ok=True)
        for f in sorted(os.listdir(os.path.join(RES, "navigation"))):
            shutil.copy(os.path.join(RES, "navigation", f), os.path.join(app_res, "xml", f))
            nav_names.append(os.path.splitext(f)[0])
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-I", FW, "-M", MANIFEST,
           "-J", GEN, "-F", apk, "--min-sdk-version", "24", "--target-sdk-version", "34", "--output-text-symbols", TARGET,
           "-S", app_res] + res_dirs + ["-S", os.path.join(AAR_RES, "_compat")]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit("aapt failed:\n" + r.stderr[-20000:])
    final = read_rtxt(os.path.join(TARGET, "R.txt"))
    if nav_names:
        for n in nav_names:
            final[("navigation", n)] = final[("xml", n)]
        app_r = os.path.join(GEN, PKG.replace(".", "/"), "R.java")
        src = open(app_r).read().rstrip()
        nav = "".join(f"    public static final int {n}={final[('xml', n)][1]};\n" for n in nav_names)
        open(app_r, "w").write(src[:-1] + f"    public static final class navigation {{\n{nav}    }}\n}}\n")
    per_pkg = {}
    for _, pkg, _, rtxt in libs:
        if rtxt and pkg != PKG:
            per_pkg.setdefault(pkg, {}).update(read_rtxt(rtxt))
    for pkg, symbols in per_pkg.items():
        write_r(pkg, symbols, final)
    used = used_symbols(final)
    for line in open(os.path.join(ROOT, "tools/own-r-packages.txt")):
        pkg = line.split("#")[0].strip()
        if pkg:
            write_r(pkg, used, final)
    cfg = os.path.join(TARGET, "test-classes/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(cfg), exist_ok=True)
    open(cfg, "w").write(f"android_resource_apk={apk}\nandroid_merged_manifest={MANIFEST}\nandroid_custom_package={PKG}\n")
    sync_tree(GEN, gen_out)
    print(f"aapt_build: {len(libs)} AARs, {len(per_pkg)} library R classes, R.txt {len(final)} symbols")


main()
