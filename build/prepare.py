#!/usr/bin/env python3
"""Build step run by Maven before compiling (see pom.xml).

1. Copies src/main/java and stubs/src, less the files named in build/out-of-build.txt, to
   target/app-src and target/stubs-src, the source roots that kotlinc and javac compile.
2. Unpacks each AAR's classes.jar (and libs/*.jar) from target/aars into target/classes and
   from target/test-aars into target/test-classes, since Maven puts no AAR on a class path
   (with META-INF/*.kotlin_module, through which kotlinc finds top-level Kotlin functions).
"""
import io
import os
import shutil
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target")


def out_of_build():
    """Paths under src/main/java (or stubs/src/...) left out of the build: one a line, its reason after it.
    OUT_OF_BUILD_LIST may name another list, to see the errors of files that are still out."""
    paths = set()
    listing = os.environ.get("OUT_OF_BUILD_LIST", os.path.join(ROOT, "build", "out-of-build.txt"))
    with open(listing, encoding="utf-8") as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith("#"):
                paths.add(line.split()[0])
    return paths


def copy_sources(src, dst, skip, prefix=""):
    if os.path.isdir(dst):
        shutil.rmtree(dst)
    os.makedirs(dst)
    count = 0
    for folder, _, files in os.walk(src):
        for name in files:
            path = os.path.join(folder, name)
            rel = os.path.relpath(path, src).replace(os.sep, "/")
            if prefix + rel in skip or not name.endswith((".java", ".kt")):
                continue
            out = os.path.join(dst, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(path, out)
            count += 1
    return count


def unpack_jar(data, classes):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith("/") or (entry.startswith("META-INF/") and not entry.endswith(".kotlin_module")):
                continue
            out = os.path.join(classes, entry)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(entry))


def unpack_aars(aars, classes):
    if not os.path.isdir(aars):
        return
    marker = os.path.join(classes, ".aars-unpacked-2")
    names = sorted(os.listdir(aars))
    if os.path.exists(marker) and open(marker).read() == "\n".join(names):
        return
    for name in names:
        if not name.endswith(".aar"):
            continue
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    unpack_jar(aar.read(entry), classes)
    os.makedirs(classes, exist_ok=True)
    with open(marker, "w") as f:
        f.write("\n".join(names))


if __name__ == "__main__":
    skip = out_of_build()
    count = copy_sources(os.path.join(ROOT, "src", "main", "java"), os.path.join(TARGET, "app-src"), skip)
    count += copy_sources(os.path.join(ROOT, "stubs", "src"), os.path.join(TARGET, "stubs-src"), skip, "stubs/src/")
    print(f"prepare: {count} source files in the build, {len(skip)} out of it")
    unpack_aars(os.path.join(TARGET, "aars"), os.path.join(TARGET, "classes"))
    unpack_aars(os.path.join(TARGET, "test-aars"), os.path.join(TARGET, "test-classes"))
    sys.exit(0)
