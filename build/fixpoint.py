#!/usr/bin/env python3
"""Remakes build/excluded/<part>.txt by a fixpoint: compile every candidate file with javac, drop each file
that has an error (noting its first error as the reason), compile again, until a round has no error.
Usage (from the project root, after `mvn dependency:build-classpath -Dmdep.outputFile=target/cp.txt`):
  build/fixpoint.py [--prefer 001_com|007_fu20] [--work DIR]
Files that stand in both 001_com and 007_fu20: the preferred copy is built, the other is listed as its duplicate,
unless build/duplicates.txt names the copy to build (one path a line)."""
import argparse, collections, glob, os, re, subprocess, sys

ap = argparse.ArgumentParser()
ap.add_argument("--prefer", default="001_com")
ap.add_argument("--work", default="target/fixpoint")
ap.add_argument("--out", default="build/excluded")
args = ap.parse_args()
os.makedirs(args.work, exist_ok=True)
cp = open("target/cp.txt").read().strip()
lombok = [p for p in cp.split(":") if "lombok" in p][0]

files = sorted(glob.glob("*/src/main/java/**/*.java", recursive=True) + glob.glob("stubs/**/*.java", recursive=True))
files = [f for f in files if not f.startswith("target/")]
reason = {}
for f in files:
    if re.search(r"\.\d+\.java$", f):
        reason[f] = "piece of a split class: merge into " + re.sub(r"\.\d+\.java$", ".java", os.path.basename(f))
rel = collections.defaultdict(list)
for f in files:
    rel[f.split("/src/main/java/", 1)[-1]].append(f)
chosen = set(open("build/duplicates.txt").read().split()) if os.path.exists("build/duplicates.txt") else set()
for r, fs in rel.items():
    if len(fs) > 1:
        keep = [f for f in fs if f in chosen] or [f for f in fs if f.startswith(args.prefer)] or fs[:1]
        for f in fs:
            if f != keep[0]:
                reason[f] = "duplicate of " + keep[0]

err = re.compile(r"^(\S+\.java):(\d+): error: (.*)$")
rnd = 0
while True:
    rnd += 1
    todo = [f for f in files if f not in reason]
    with open(os.path.join(args.work, "files.txt"), "w") as fh:
        fh.write("\n".join(todo) + "\n")
    cmd = ["javac", "-J-Xmx8g", "-J-Xss4m", "-source", "17", "-target", "17", "-encoding", "UTF-8", "-nowarn",
           "-Xmaxerrs", "1000000", "-implicit:none", "-XDshould-stop.ifError=FLOW", "-d", os.path.join(args.work, "classes"),
           "--add-exports", "java.xml/com.sun.org.apache.xml.internal.serialize=ALL-UNNAMED",
           "--add-exports", "java.management/sun.management=ALL-UNNAMED",
           "-cp", cp, "-processorpath", lombok, "@" + os.path.join(args.work, "files.txt")]
    p = subprocess.run(cmd, capture_output=True, text=True)
    out = p.stdout + p.stderr
    lines = out.splitlines()
    bad = {}
    for i, l in enumerate(lines):
        m = err.match(l)
        if m and m.group(1) not in bad:
            msg = m.group(3)
            for extra in lines[i + 1:i + 5]:
                if extra.strip().startswith("symbol:"):
                    msg += " (" + extra.strip() + ")"
                    break
            bad[os.path.relpath(m.group(1))] = "round %d: line %s: %s" % (rnd, m.group(2), msg)
    print("round", rnd, "files", len(todo), "with errors", len(bad), "rc", p.returncode, flush=True)
    if not bad:
        if p.returncode != 0:
            print(out[-5000:]); sys.exit(1)
        break
    reason.update(bad)

os.makedirs(args.out, exist_ok=True)
for old in glob.glob(os.path.join(args.out, "*.txt")):
    os.remove(old)
byp = collections.defaultdict(list)
for f, r in sorted(reason.items()):
    byp[f.split("/", 1)[0]].append(f + "\t" + r.replace("\t", " "))
for part, ls in byp.items():
    with open(os.path.join(args.out, part + ".txt"), "w") as fh:
        fh.write("\n".join(ls) + "\n")
print("compiled", len(files) - len(reason), "of", len(files))
