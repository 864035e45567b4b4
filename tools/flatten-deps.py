#!/usr/bin/env python3
"""Dev-time: write the locked dependency list of a deps module (deps-main, deps-test) into its pom.xml.

usage: flatten-deps.py MODULE [--walk] [--exclude-from OTHER_MODULE]
MODULE/deps.txt holds g:a:v[:type] lines. Without --walk it is the whole closure, written as it is.
With --walk the POMs are followed (compile/runtime, non-optional), keeping the HIGHEST version asked for
per g:a ([x] ranges -> x) until nothing changes. Every entry is written with type aar/jar and exclusions *:*,
between <!-- BEGIN LOCK --> and <!-- END LOCK -->, so the build itself never resolves transitively.
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

REPO = os.path.expanduser("~/.m2/repository")


def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r"[.\-]", v)]


def pom_path(g, a, v):
    return os.path.join(REPO, g.replace(".", "/"), a, v, f"{a}-{v}.pom")


def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs:
        return
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                   f"</exclusion></exclusions></dependency>" for g, a, v in gavs)
    d = tempfile.mkdtemp()
    open(os.path.join(d, "pom.xml"), "w").write(
        "<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId>"
        f"<version>1</version><dependencies>{deps}</dependencies></project>")
    subprocess.run(["mvn", "-q", "-B", "-f", os.path.join(d, "pom.xml"), "dependency:resolve"])


def strip(e):
    for el in e.iter():
        el.tag = el.tag.split("}")[-1]
    return e


def model(g, a, v):
    """(packaging, deps [(g,a,v,scope,optional)]) with parent properties and dependencyManagement applied."""
    chain, cur = [], (g, a, v)
    while cur:
        if not os.path.exists(pom_path(*cur)):
            fetch([cur])
        root = strip(ET.parse(pom_path(*cur)).getroot())
        chain.append(root)
        p = root.find("parent")
        cur = (p.findtext("groupId"), p.findtext("artifactId"), p.findtext("version")) if p is not None else None
    props, managed = {"project.version": v, "project.groupId": g, "pom.version": v}, {}
    for root in reversed(chain):
        for pr in root.findall("properties/*"):
            props[pr.tag] = (pr.text or "").strip()
    sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
    for root in reversed(chain):
        for d in root.findall("dependencyManagement/dependencies/dependency"):
            managed[(sub(d.findtext("groupId")), sub(d.findtext("artifactId")))] = sub(d.findtext("version"))
    out = []
    for d in chain[0].findall("dependencies/dependency"):
        dg, da = sub(d.findtext("groupId")), sub(d.findtext("artifactId"))
        dv = sub(d.findtext("version")) or managed.get((dg, da), "")
        m = re.match(r"^[\[(]([^,\])]+)", dv)
        if m:
            dv = m.group(1)
        if not dv or "$" in dv:
            print(f"warning: no version for {dg}:{da} (in {g}:{a}:{v})", file=sys.stderr)
            continue
        out.append((dg, da, dv, d.findtext("scope") or "compile", (d.findtext("optional") or "") == "true"))
    return sub(chain[0].findtext("packaging")) or "jar", out


def walk(seeds):
    best = {(g, a): v for g, a, v in seeds}
    done, types = set(), {}
    while True:
        todo = [(g, a, v) for (g, a), v in best.items() if (g, a, v) not in done]
        if not todo:
            return best, types
        fetch(todo)
        for g, a, v in todo:
            done.add((g, a, v))
            pkg, deps = model(g, a, v)
            types[(g, a)] = pkg
            for dg, da, dv, scope, opt in deps:
                if scope in ("compile", "runtime") and not opt:
                    if (dg, da) not in best or vkey(dv) > vkey(best[(dg, da)]):
                        best[(dg, da)] = dv


def main():
    mod = sys.argv[1]
    args = sys.argv[2:]
    seeds, types = [], {}
    for line in open(os.path.join(mod, "deps.txt")):
        line = line.split("#")[0].split()
        if line:
            parts = line[0].split(":")
            seeds.append(tuple(parts[:3]))
            if len(parts) > 3:
                types[tuple(parts[:2])] = parts[3]
    if "--walk" in args:
        best, found = walk(seeds)
        found.update(types)
        types = found
    else:
        best = {(g, a): v for g, a, v in seeds}
    if "--exclude-from" in args:
        other = args[args.index("--exclude-from") + 1]
        text = open(os.path.join(other, "pom.xml")).read()
        for g, a in re.findall(r"<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>", text):
            best.pop((g, a), None)
    lines = []
    for (g, a), v in sorted(best.items()):
        t = types.get((g, a), "jar")
        if t == "pom":
            continue
        t = "aar" if t == "aar" else "jar"
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                     f"<type>{t}</type>\n      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                     f"</exclusion></exclusions></dependency>")
    pom = os.path.join(mod, "pom.xml")
    text = open(pom).read()
    text = re.sub(r"(<!-- BEGIN LOCK -->\n).*?(\s*<!-- END LOCK -->)",
                  lambda m: m.group(1) + "\n".join(lines) + m.group(2), text, flags=re.S)
    open(pom, "w").write(text)
    print(f"{pom}: {len(lines)} locked")


main()
