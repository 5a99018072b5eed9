package model;

/** What a row of the account list stands for: a tenant (NamedTenant) or a location (Site). */
public interface Item {
}
