#!/usr/bin/env perl
# Writes the R classes that the libraries and the app's other packages read, from aapt's R.txt of the
# whole app (ids as linked): a library's R holds the names in its own R.txt; an app package's R extends
# the main R class, so it holds every name with the same values.
# Usage: gen-r.pl OUT_DIR APP_R_TXT APP_PACKAGE LIB_PACKAGE=LIB_R_TXT... -- APP_ALIAS_PACKAGE...
use strict; use warnings; use File::Path qw(make_path);
my ($out, $app_txt, $app_pkg, @rest) = @ARGV;
my (%val, %types);
open my $in, '<', $app_txt or die "$app_txt: $!";
while (<$in>) { my ($jt, $t, $n, $v) = /^(\S+) (\S+) (\S+) (.*)$/ or next; $val{"$t/$n"} = [$jt, $v]; $types{$t} = 1; }
close $in;
sub write_r {
  my ($pkg, $body) = @_;
  (my $dir = "$out/$pkg") =~ s{\.}{/}g; make_path($dir);
  open my $o, '>', "$dir/R.java" or die; print $o "package $pkg;\n\npublic final class R {\n$body}\n"; close $o;
}
my $aliases = 0;
for my $arg (@rest) {
  if ($arg eq '--') { $aliases = 1; next; }
  if ($aliases) {
    next if $arg eq $app_pkg;
    write_r($arg, join '', map { "  public static class $_ extends $app_pkg.R.$_ {}\n" } sort keys %types);
    next;
  }
  my ($pkg, $txt) = split /=/, $arg, 2;
  my %by;
  open my $l, '<', $txt or die "$txt: $!";
  while (<$l>) {
    my (undef, $t, $n) = /^(\S+) (\S+) (\S+) / or next;
    my $v = $val{"$t/$n"} or next;
    my $init = $v->[0] eq 'int[]' ? "new int[] " . $v->[1] : $v->[1];
    $by{$t} .= "    public static $v->[0] $n = $init;\n";
  }
  close $l;
  write_r($pkg, join '', map { "  public static final class $_ {\n$by{$_}  }\n" } sort keys %by);
}
