#!/usr/bin/env python3
"""Finds the files that don't compile yet and writes build-excludes.txt so that the rest builds.

Compiles in BUILD_DIR (default target-fix), collects the files the compilers report, leaves them
and the files that name their classes out, and compiles again until the build passes. The
first commit's R$*.java always stay out. Usage: python3 build-tools/find-excludes.py [--keep]
(--keep starts from the current build-excludes.txt instead of from the R$ files alone)."""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src", "main", "java")
EXCLUDES = os.environ.get("EXCLUDES_FILE") or os.path.join(ROOT, "build-excludes.txt")
HEADER = ("# Files that stay out of the build, one path (or folder) a line, written by\n"
          "# build-tools/find-excludes.py: they don't compile yet. The first commit's R$*.java stand for\n"
          "# the R classes that aapt generates (target/generated-sources/r) and would clash with them,\n"
          "# and so does com/calnovio/common/xlog/R.java.\n")
ERR = re.compile(r"^\[ERROR\] (/\S+?/src-main/(\S+?\.(?:kt|java))):\[?\d+")


def declared_names(path):
    try:
        text = open(path, encoding="utf-8", errors="replace").read()
    except OSError:
        return set()
    names = set(re.findall(r"^\s*(?:public |internal |private |abstract |open |data |sealed |final |enum |annotation |inner |static )*(?:class|interface|object|enum class)\s+(\w+)", text, re.M))
    names.add(os.path.basename(path).split(".")[0])
    return names


def package_of(path):
    m = re.search(r"^\s*package\s+([\w.]+)", open(path, encoding="utf-8", errors="replace").read(), re.M)
    return m.group(1) if m else ""


def all_sources():
    out = []
    for base, _, files in os.walk(SRC):
        for f in files:
            if f.endswith((".kt", ".java")):
                out.append(os.path.relpath(os.path.join(base, f), ROOT))
    return sorted(out)


def spread(excluded, sources):
    """Adds the files that use a class declared in an excluded file (same package or import)."""
    sources = [s for s in sources if os.path.exists(os.path.join(ROOT, s))]
    texts = {s: open(os.path.join(ROOT, s), encoding="utf-8", errors="replace").read() for s in sources}
    words = {s: set(re.findall(r"\w+", t)) for s, t in texts.items()}
    pkgs = {s: package_of(os.path.join(ROOT, s)) for s in sources}
    done = set()
    gone = {}
    changed = True
    while changed:
        changed = False
        for e in list(excluded):
            if e in pkgs and e not in done and "/R$" not in e:
                done.add(e)
                for n in declared_names(os.path.join(ROOT, e)):
                    gone.setdefault(n, set()).add(pkgs[e])
        for s in sources:
            if s in excluded:
                continue
            t = texts[s]
            for n in words[s] & gone.keys():
                ps = gone[n]
                if any(p == pkgs[s] or (p + "." + n) in t for p in ps):
                    excluded.add(s)
                    changed = True
                    break
    return excluded


def write(excluded):
    with open(EXCLUDES, "w") as f:
        f.write(HEADER + "".join(e + "\n" for e in sorted(excluded)))


def main():
    sources = all_sources()
    always = {s for s in sources if "/R$" in s or s.endswith("/common/xlog/R.java")}
    excluded = set(always)
    if "--keep" in sys.argv:
        for line in open(EXCLUDES):
            line = line.split("#", 1)[0].strip()
            if line:
                excluded.update(s for s in sources if s == line or s.startswith(line.rstrip("/") + "/"))
    env = dict(os.environ, BUILD_DIR=os.environ.get("BUILD_DIR", "target-fix"))
    for round_ in range(1, 40):
        sources = all_sources()
        excluded = {e for e in excluded if os.path.exists(os.path.join(ROOT, e))}
        write(excluded)
        log = subprocess.run(["bash", "build-tools/build.sh", "-q", "compile"], cwd=ROOT, env=env,
                             capture_output=True, text=True).stdout
        bad = {"src/main/java/" + m.group(2) for m in map(ERR.match, log.splitlines()) if m}
        print(f"round {round_}: {len(excluded)} out, {len(bad)} more with errors", flush=True)
        if not bad:
            if "BUILD FAILURE" in log or "[ERROR]" in log:
                print(log[-3000:])
                return 1
            print(f"build passes with {len(sources) - len(excluded)} of {len(sources)} source files in")
            return 0
        excluded |= bad
        excluded = spread(excluded, sources)
    return 1


if __name__ == "__main__":
    sys.exit(main())
