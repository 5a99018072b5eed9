#!/usr/bin/env python3
# TEMPORARY (lead's tool while branches are merged; removed before the submission).
# CI refuses the whole project when more than a tenth of the first commit's lines are changed or
# deleted (../shared/limits). Every changed line of a first-commit file counts. This fails the
# build of a branch whose own changes (beyond the current main) pass its share of that budget.
import subprocess, sys
SHARE = {"player2": 900, "panels": 450, "search2": 350, "export2": 350, "leftout": 150, "leftout2": 300, "controls": 150, "eventtypes": 100}
branch = subprocess.run(["git", "rev-parse", "--abbrev-ref", "HEAD"], capture_output=True, text=True).stdout.strip()
ALLOWANCE = SHARE.get(branch, 100000)
def used(*rev):
    out = subprocess.run(["git", "diff", "-M", "-l10000", "--numstat", "eda288c", *rev],
                         capture_output=True, text=True).stdout
    return sum(int(l.split("\t")[1]) for l in out.splitlines() if l.split("\t")[1] != "-")
main = used("main")
mine = used()
own = mine - main
msg = ("LINE BUDGET: this worktree changes %d first-commit lines, main %d; yours beyond main: %d of %d "
       "allowed. Each changed line of a first-commit file counts (limit for the whole project: 5989, of which main has used %d; the rest is shared by 4 developers). "
       "Change only lines that must change: no reformatting, no comment rewrites, no renames for taste; "
       "mend only files on a job's path; put files no job needs back to their first-commit text "
       "(git checkout eda288c -- FILE) and onto left-out.txt with the reason 'line budget'. "
       "See per-file costs: git diff -M --numstat eda288c | sort -k2 -nr | head" % (mine, main, own, ALLOWANCE, main))
if own > ALLOWANCE:
    sys.exit(msg)
if own > ALLOWANCE * 0.8:
    print("[ERROR] " + msg)
