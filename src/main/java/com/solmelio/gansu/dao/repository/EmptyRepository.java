/*
 * Declares a public repository class that has no fields or methods.
 */
package com.solmelio.gansu.dao.repository;

public class EmptyRepository{
}
