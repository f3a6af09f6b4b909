#!/usr/bin/env python3
"""Compiles every source (src/main/java and stubs/java, none left out) and prints the errors per file.

usage: tools/compile_all.py [-v]        errors per file, most first, then the totals (-v: the errors)
       tools/compile_all.py --left-out  also drops the failing files until the rest compiles, and
                                        writes that list between the LEFT-OUT marks of app/pom.xml
Needs the libraries and R.java: run `mvn -B -q install -DskipTests` (or `mvn -B -q -pl app -am
generate-sources` after it) once first. Kotlin goes first (it reads the Java sources), then javac.
COMPILE_ALL_WORK=DIR sets the scratch folder (default app/target/compile-all).
"""
import os, re, subprocess, sys, tempfile, collections

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
APP = os.path.join(ROOT, 'app')
MAIN = os.path.join(ROOT, 'src', 'main', 'java')
STUBS = os.path.join(ROOT, 'stubs', 'java')
WORK = os.environ.get('COMPILE_ALL_WORK') or os.path.join(APP, 'target', 'compile-all')
KOTLIN = '2.2.21'
FIRST_COMMIT = '25c7d842925d23073bdd4e7205bbb05a154d61c5'
POMS = [os.path.join(ROOT, 'android-libs', 'pom.xml'), os.path.join(APP, 'pom.xml')]


def mvn_classpath(args, out):
    if os.path.exists(out) and os.path.getmtime(out) > max(os.path.getmtime(p) for p in POMS):
        return open(out).read().strip()
    subprocess.run(['mvn', '-B', '-q', *args, 'dependency:build-classpath', '-Dmdep.outputFile=' + out],
                   check=True, stdout=subprocess.DEVNULL)
    return open(out).read().strip()


def kotlin_compiler_cp():
    d = os.path.join(WORK, 'kotlinc')
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'pom.xml'), 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        '<groupId>tmp</groupId><artifactId>kotlinc</artifactId><version>1</version><dependencies>'
        '<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId>'
        f'<version>{KOTLIN}</version></dependency></dependencies></project>')
    return mvn_classpath(['-f', os.path.join(d, 'pom.xml')], os.path.join(d, 'cp.txt'))


def sources():
    files = []
    for base in (STUBS, MAIN):
        for dirpath, _, names in os.walk(base):
            files += [os.path.join(dirpath, n) for n in names if n.endswith(('.java', '.kt'))]
    return sorted(files)


ERR = re.compile(r'^(?:e: )?(?:file://)?([^:\s]+\.(?:java|kt)):(\d+)(?::\d+)?:? (?:error: )?(.*)$')


def errors_of(text):
    errs = collections.defaultdict(list)
    for line in text.splitlines():
        m = ERR.match(line)
        if m and 'warning:' not in line[:200] and not line.startswith('w: '):
            errs[os.path.join(ROOT, m.group(1))].append(f'{m.group(2)}: {m.group(3)}')
    return errs


def make_r():
    """R.java from the current src/main/res, in the scratch folder."""
    out = os.path.join(WORK, 'res')
    env = dict(os.environ, OUT=out, ANDROID_FRAMEWORK_API='34',
               ANDROID_FRAMEWORK=os.path.join(APP, 'target', 'framework', 'android-framework.jar'))
    r = subprocess.run(['bash', os.path.join(ROOT, 'tools', 'android-res.sh')], env=env, capture_output=True, text=True)
    if r.returncode:
        sys.exit('aapt failed:\n' + r.stdout + r.stderr)
    return os.path.join(out, 'generated-sources', 'r')


def compile_once(files, cp, kcp):
    kt = [f for f in files if f.endswith('.kt')]
    java = [f for f in files if f.endswith('.java')]
    r_files = [os.path.join(dp, n) for dp, _, ns in os.walk(R_DIR) for n in ns if n.endswith('.java')]
    kout, jout = os.path.join(WORK, 'kotlin-classes'), os.path.join(WORK, 'classes')
    subprocess.run(['rm', '-rf', jout])
    os.makedirs(jout)
    errs = {}
    while kt:  # kotlinc writes nothing when one file fails: drop the failing ones until the rest compile
        subprocess.run(['rm', '-rf', kout])
        argfile = os.path.join(WORK, 'kotlin-args.txt')
        with open(argfile, 'w') as f:
            f.write('\n'.join(['-d', kout, '-cp', cp, '-jvm-target', '17', '-no-stdlib', '-no-reflect',
                               '-Xnullability-annotations=@android.annotation:warn', '-nowarn', *kt, *java, *r_files]))
        r = subprocess.run(['java', '-Xmx3g', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                            '@' + argfile], capture_output=True, text=True, cwd=ROOT)
        kerrs = errors_of(r.stdout + r.stderr)
        errs.update(kerrs)
        if not kerrs:
            break
        kt = [f for f in kt if f not in kerrs]
    argfile = os.path.join(WORK, 'javac-args.txt')
    with open(argfile, 'w') as f:
        f.write('\n'.join(['-d', jout, '-cp', cp + ':' + kout, '-proc:none', '-nowarn', '-encoding', 'UTF-8',
                           '--release', '17', '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW',
                           *java, *r_files]))
    r = subprocess.run(['javac', '-J-Xmx3g', '@' + argfile], capture_output=True, text=True, cwd=ROOT)
    return {**errors_of(r.stdout + r.stderr), **errs}


def main():
    os.makedirs(WORK, exist_ok=True)
    cp = mvn_classpath(['-f', os.path.join(APP, 'pom.xml')], os.path.join(WORK, 'cp.txt'))
    kcp = kotlin_compiler_cp()
    global R_DIR
    R_DIR = make_r()
    files = sources()
    errs = compile_once(files, cp, kcp)
    per_file = sorted(errs.items(), key=lambda kv: -len(kv[1]))
    for f, es in per_file:
        print(f'{len(es):5d}  {os.path.relpath(f, ROOT)}')
        if '-v' in sys.argv:
            for e in es[:20]:
                print('         ' + e)
    print(f'{sum(len(e) for e in errs.values())} errors in {len(errs)} of {len(files)} files')
    if '--left-out' not in sys.argv:
        return
    left = set(errs)
    while errs:
        errs = compile_once([f for f in files if f not in left], cp, kcp)
        left |= set(errs)
        print(f'left out: {len(left)}', file=sys.stderr)
    left_main = {os.path.relpath(f, MAIN) for f in left if f.startswith(MAIN + '/')}
    tracked = subprocess.run(['git', 'ls-tree', '-r', '--name-only', FIRST_COMMIT, 'src/main/java'], cwd=ROOT,
                             capture_output=True, text=True).stdout.split()
    first = left_main & {os.path.relpath(os.path.join(ROOT, f), MAIN) for f in tracked}
    pom = os.path.join(APP, 'pom.xml')
    s = open(pom).read()
    body = ''.join(f'                    <exclude name="{f}"/>\n' for f in sorted(first))
    if left_main - first:
        body += '                    <!-- written since the first commit, waiting for the files above -->\n'
        body += ''.join(f'                    <exclude name="{f}"/>\n' for f in sorted(left_main - first))
    s = re.sub(r'(<!-- LEFT-OUT BEGIN -->\n).*?(\s*<!-- LEFT-OUT END -->)',
               lambda m: m.group(1) + body.rstrip('\n') + m.group(2), s, flags=re.S)
    open(pom, 'w').write(s)
    print(f'{len(files) - len(left)} of {len(files)} files compile; {len(first)} first-commit files left out')


if __name__ == '__main__':
    main()
